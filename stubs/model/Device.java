/* Stand-in for the WhisperLink SDK's device under a shrunk name (the WhisperLink SDK is not served here), as mdns/* read its uuid. */
package model;

public class Device {
    public String uuid = "";
}
