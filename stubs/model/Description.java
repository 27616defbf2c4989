/* Stand-in for the WhisperLink SDK's service description under a shrunk name (the WhisperLink SDK is not served here), as mdns/* read its service id. */
package model;

public class Description {
    public String sid = "";
}
