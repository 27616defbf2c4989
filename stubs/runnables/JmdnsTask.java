/* Stand-in for the WhisperLink SDK's posted mdns tasks (the WhisperLink SDK is not served here), as mdns/* queue them (kind 5 start the manager, kind 4 resolve a service): here they do nothing. */
package runnables;

public final class JmdnsTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    public JmdnsTask(int kind, Object owner, Object first, Object second, boolean unused) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
    }
}
