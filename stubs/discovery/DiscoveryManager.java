/* Stand-in for the WhisperLink SDK's discovery manager under a shrunk name (the WhisperLink SDK is not served here), as mdns/* dispatch to it: tasks run at once; the tracker records stopped explorers. */
package discovery;

import java.util.HashSet;
import java.util.Set;

import model.Description;

public class DiscoveryManager {
    public static Description localDescription = new Description();

    public final ExplorerTracker explorerTracker = new ExplorerTracker();

    public void dispatch(Runnable task) {
        task.run();
    }

    /** The protocols whose search has stopped. */
    public static class ExplorerTracker {
        public final Set<String> stopped = new HashSet<>();

        public synchronized void markStopped(String protocol) {
            stopped.add(protocol);
        }
    }
}
