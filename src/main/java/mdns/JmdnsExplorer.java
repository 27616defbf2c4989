/*
 * Runs mDNS discovery for the "mdns" protocol over the "inet" family by turning each Explorer call
 * into a runnable that is handed to Telemetry.execute under a fixed label. Every call first gets
 * the single JmdnsManager that getManager creates lazily and binds to a JmdnsSession for this
 * explorer. Most operations post a JmdnsManagerTask whose action number selects stop, search,
 * stopSearch or a cache clear. start passes whatever host and callback setListeners last stored,
 * so they are null until setListeners runs. Network events start or stop the manager as
 * connectivity changes.
 */
package mdns;

import activity.ActivityRecreateRunnable;

import android.content.Context;

import callbacks.ActivityCallbackRunnable;

import common.NetworkEvent;
import common.SdpSettingsParser;
import common.Telemetry;

import discovery.DiscoveryManager;
import discovery.Explorer;

import handlers.ExplorerHandler;

import host.ExplorerHost;

import model.Description;
import model.Device;
import model.ExplorerCallback;

import platform.PlatformContext;

import runnables.JmdnsTask;

import shared.JmdnsManager;

public final class JmdnsExplorer implements Explorer {
    /**
     * Volatile, so a start running on another thread sees the host and callback that setListeners
     * last wrote.
     */
    public volatile ExplorerHost listener;
    public JmdnsManager manager;
    public volatile ExplorerCallback callback;
    /**
     * Gates start and stop only; the other operations post their tasks whatever this value is.
     */
    public volatile boolean enabled = true;

    public JmdnsExplorer(Context context) {
        this.context = context;
        PlatformContext.getInstance().settings.getClass();
        this.enabled = true;
    }

    @Override
    public final void onNetworkEvent(NetworkEvent networkEvent) {
        SdpSettingsParser.logDebug("JmdnsExplorer", "onNetworkEvent " + networkEvent.toString(), null);
        if (networkEvent.connected) {
            start();
        } else {
            stop();
        }
    }

    @Override
    public final void resetSearch() {
        JmdnsManager manager = getManager();
        Device localDevice = SdpSettingsParser.getLocalDevice();
        manager.getClass();
        // The reset is posted as two separate runnables, the local device first and the local
        // description second. Each one fetches the manager again, which returns the same instance.
        Telemetry.execute("JmdnsManager_rstSrch", new ActivityRecreateRunnable(7, manager, localDevice, false));
        JmdnsManager manager2 = getManager();
        Description localDescription = SdpSettingsParser.getLocalDescription();
        manager2.getClass();
        Telemetry.execute("JmdnsManager_addDR", new ActivityCallbackRunnable(7, manager2, localDescription));
    }

    @Override
    public final synchronized void clearCache() {
        JmdnsManager manager = getManager();
        manager.getClass();
        // Action 3 clears the session's discovered cache; the task rejects it if the manager is
        // not running.
        Telemetry.execute("JmdnsManager_clrCache", new JmdnsManagerTask(manager, 3));
    }

    @Override
    public final String getProtocol() {
        return "mdns";
    }

    @Override
    public final void search() {
        JmdnsManager manager = getManager();
        manager.getClass();
        Telemetry.execute("JmdnsManager_srch", new JmdnsManagerTask(manager, 1));
    }

    @Override
    public final void stopSearch() {
        JmdnsManager manager = getManager();
        manager.getClass();
        Telemetry.execute("JmdnsManager_stopSrch", new JmdnsManagerTask(manager, 2));
    }

    @Override
    public final String getAddressFamily() {
        return "inet";
    }

    @Override
    public final void clearDiscoveryCache() {
        JmdnsManager manager = getManager();
        manager.getClass();
        // Action 4 falls into the task's default branch, which clears the discovery manager's
        // cache.
        Telemetry.execute("JmdnsManager_clrCacheDM2", new JmdnsManagerTask(manager, 4));
    }

    @Override
    public final void setListeners(ExplorerHost host, ExplorerCallback explorerCallback) {
        this.listener = host;
        this.callback = explorerCallback;
        // Both values are stored before start runs, so the start task captures this host and
        // callback.
        start();
    }

    @Override
    public final void registerListener() {
        DiscoveryManager discoveryManager = (DiscoveryManager) this.listener.discoveryManager;
        // Reads the discovery manager from the stored host, so this throws NullPointerException if
        // setListeners has not run yet.
        ExplorerHandler handler = new ExplorerHandler(this, 20);
        Description description = DiscoveryManager.localDescription;
        discoveryManager.dispatch(handler);
    }

    public final synchronized void start() {
        if (this.enabled) {
            JmdnsManager manager = getManager();
            ExplorerHost host = this.listener;
            ExplorerCallback explorerCallback = this.callback;
            manager.getClass();
            Telemetry.execute("JmdnsManager_start", new JmdnsTask(5, manager, host, explorerCallback, false));
        } else {
            SdpSettingsParser.logDebug("JmdnsExplorer", "JmdnsExplorer is not enabled. Skipping start", null);
        }
    }

    @Override
    public final synchronized void stop() {
        if (this.enabled) {
            JmdnsManager manager = getManager();
            manager.getClass();
            Telemetry.execute("JmdnsManager_stop", new JmdnsManagerTask(manager, 0));
        } else {
            SdpSettingsParser.logDebug("JmdnsExplorer", "JmdnsExplorer is not enabled - stop ignored.", null);
        }
    }

    public final Context context;

    public final synchronized JmdnsManager getManager() {
        // The manager is created once under the explorer lock, so concurrent callers share a
        // single instance. It begins with running set to false, and JmdnsManagerTask ignores or
        // rejects every action until the manager is marked running.
        if (this.manager == null) {
            Context context = this.context;
            JmdnsManager jmdnsManager = new JmdnsManager(1);
            jmdnsManager.target = new JmdnsSession(jmdnsManager, context, this);
            jmdnsManager.running = false;
            this.manager = jmdnsManager;
        }
        return this.manager;
    }
}
