/* Stand-in for the WhisperLink SDK's explorer notice task under a shrunk name (the WhisperLink SDK is not served here), as mdns.JmdnsExplorer dispatches it: it does nothing here. */
package handlers;

public final class ExplorerHandler implements Runnable {
    public final Object explorer;
    public final int kind;

    public ExplorerHandler(Object explorer, int kind) {
        this.explorer = explorer;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
