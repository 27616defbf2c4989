/* Stand-in for a merged view holder with a device callback (library not identified, not served here), as app.dispatch.DispatchRunnable kind 0 reads its callback. */
package binding;

public class DeviceCallbackHolder {
    public Object callback;
}
