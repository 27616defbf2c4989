/* Stand-in for the WhisperLink SDK's JmDNS session under a shrunk name (the WhisperLink SDK is not served here), as mdns/* drive it: it holds a jmdns JmDNS (none is created here) and its caches. */
package mdns;

import android.content.Context;

import javax.jmdns.JmDNS;

import host.ExplorerHost;
import model.ExplorerCallback;
import shared.JmdnsManager;

public class JmdnsSession {
    public final JmdnsManager manager;
    public final Context context;
    public final JmdnsExplorer explorer;
    public JmDNS jmdns;
    public ExplorerHost host;
    public ExplorerCallback callback;
    public Object serviceInfo;
    public Object cache;
    public Object leftovers;

    public JmdnsSession(JmdnsManager manager, Context context, JmdnsExplorer explorer) {
        this.manager = manager;
        this.context = context;
        this.explorer = explorer;
    }

    public void search() {
    }

    public void stopSearch() {
    }

    public void cleanUp() {
    }

    public void clearDiscoveredCache() {
    }

    public void clearDiscoveryManagerCache() {
    }
}
