/*
 * Runs one JmdnsManager operation on the manager's JmdnsSession, chosen by the action number.
 * Action 0 stops, 1 searches, 2 stops searching, 3 clears the discovered cache, and 4 or any other
 * value clears the discovery manager's cache. Every action first checks the running flag. When it
 * is false, stop logs and returns, and each other action logs an out-of-order error and does
 * nothing.
 */
package mdns;

import common.SdpSettingsParser;

import discovery.DeviceRegistry;
import discovery.DiscoveryManager;

import flows.FlowUtils;

import host.ExplorerHost;

import java.io.IOException;

import model.Description;
import model.ExplorerCallback;

import shared.JmdnsManager;

public final class JmdnsManagerTask implements Runnable {
    public final JmdnsManager manager;
    public final int action;

    public JmdnsManagerTask(JmdnsManager jmdnsManager, int i) {
        this.action = i;
        this.manager = jmdnsManager;
    }

    @Override
    public final void run() {
        JmdnsManager jmdnsManager = this.manager;
        switch (this.action) {
            case 0:
                if (!jmdnsManager.running) {
                    SdpSettingsParser.logInfo("JmdnsManager", "Ignoring stop, already stopped.", null);
                } else {
                    // Teardown runs in this order: drop cached data, unregister services, close
                    // the engine, then notify listeners and clear fields. A failure to unregister
                    // is only logged, so close is still attempted.
                    JmdnsSession session = (JmdnsSession) jmdnsManager.target;
                    session.cache = null;
                    session.leftovers = null;
                    try {
                        session.jmdns.unregisterAllServices();
                    } catch (Exception e) {
                        SdpSettingsParser.logError("JmdnsManager", "failed unregistering service", e);
                    }
                    try {
                        // keeps the IOException handler valid when close() declares no checked exception
                        if (false) {
                            throw (IOException) null;
                        }
                        SdpSettingsParser.logInfo("JmdnsManager", "Stopping JMDNS", null);
                        // cleanUp runs even if close throws. An exception other than IOException
                        // still propagates after cleanUp and skips the rest of this branch,
                        // leaving running true.
                        session.jmdns.close();
                    } catch (IOException e2) {
                        SdpSettingsParser.logError("JmdnsManager", "Failed to stop JMDNS", e2);
                        SdpSettingsParser.recordMetric("JMDNS_STOP_FAILURE", 1, 1.0d);
                    } finally {
                        session.cleanUp();
                    }
                    // Host and callback are read before their fields are nulled below, so the
                    // stopped notification still reaches them.
                    ExplorerHost host = session.host;
                    ExplorerCallback callback = session.callback;
                    FlowUtils.onExplorerStopped(session.explorer, host, callback);
                    session.clearDiscoveredCache();
                    session.jmdns = null;
                    session.host = null;
                    session.serviceInfo = null;
                    session.callback = null;
                    session.clearDiscoveryManagerCache();
                    // Cleared last; after this, actions 1 to 4 are rejected as out of order and a
                    // repeated stop is ignored.
                    jmdnsManager.running = false;
                }
                return;
            case 1:
                if (!jmdnsManager.running) {
                    SdpSettingsParser.logError("JmdnsManager", "Out of Order search call. This should not happen", null);
                } else {
                    ((JmdnsSession) jmdnsManager.target).search();
                }
                return;
            case 2:
                if (!jmdnsManager.running) {
                    SdpSettingsParser.logError("JmdnsManager", "Out of Order stopSearch call. This should not happen", null);
                } else {
                    JmdnsSession session = (JmdnsSession) jmdnsManager.target;
                    session.stopSearch();
                    // After the search stops, "mdns" is marked stopped in the explorer tracker,
                    // and a new DeviceRegistry for the explorer is dispatched through the host's
                    // discovery manager.
                    DiscoveryManager discoveryManager = (DiscoveryManager) session.host.discoveryManager;
                    JmdnsExplorer jmdnsExplorer = session.explorer;
                    jmdnsExplorer.getClass();
                    discoveryManager.explorerTracker.markStopped("mdns");
                    DeviceRegistry deviceRegistry = new DeviceRegistry(jmdnsExplorer);
                    Description description = DiscoveryManager.localDescription;
                    discoveryManager.dispatch(deviceRegistry);
                }
                return;
            case 3:
                if (!jmdnsManager.running) {
                    SdpSettingsParser.logError("JmdnsManager", "Out of Order clearDiscoveredCache call. This should not happen", null);
                } else {
                    ((JmdnsSession) jmdnsManager.target).clearDiscoveredCache();
                }
                return;
            // The default branch handles action 4 and any unexpected number in the same way.
            default:
                if (!jmdnsManager.running) {
                    SdpSettingsParser.logError("JmdnsManager", "Out of Order clearCacheForDiscoveryManager2 call. This should not happen", null);
                } else {
                    ((JmdnsSession) jmdnsManager.target).clearDiscoveryManagerCache();
                }
                return;
        }
    }
}
