/* Stand-in for a device event callback under a shrunk name (library not identified, not served here), as app.dispatch.DispatchRunnable kind 0 calls it. */
package device;

public interface DeviceCallback {
    void onEvent(int code);
}
