/* Stand-in for the WhisperLink SDK's posted JmDNS manager task (add a description) under a shrunk name (the WhisperLink SDK is not served here), as mdns.JmdnsExplorer queues it: it does nothing here. */
package callbacks;

public final class ActivityCallbackRunnable implements Runnable {
    public final int kind;
    public final Object manager;
    public final Object arg;

    public ActivityCallbackRunnable(int kind, Object manager, Object arg) {
        this.kind = kind;
        this.manager = manager;
        this.arg = arg;
    }

    @Override
    public void run() {
    }
}
