/* Stand-in for the WhisperLink SDK's posted JmDNS manager task (reset search) under a shrunk name (the WhisperLink SDK is not served here), as mdns.JmdnsExplorer queues it: it does nothing here. */
package activity;

public final class ActivityRecreateRunnable implements Runnable {
    public final int kind;
    public final Object manager;
    public final Object arg;

    public ActivityRecreateRunnable(int kind, Object manager, Object arg, boolean unused) {
        this.kind = kind;
        this.manager = manager;
        this.arg = arg;
    }

    @Override
    public void run() {
    }
}
