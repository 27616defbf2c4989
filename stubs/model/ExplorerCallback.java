/* Stand-in for the WhisperLink SDK's explorer callback under a shrunk name (the WhisperLink SDK is not served here), as mdns/* pass it on. */
package model;

public class ExplorerCallback {
}
