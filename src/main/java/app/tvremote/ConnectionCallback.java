package app.tvremote;

import app.remoteclient.ClientListener;

/**
 * Records connection success and loss; the other callbacks have no effect.
 */
public final class ConnectionCallback implements ClientListener {
    @Override
    public final void onConnected() {
        // Lets later sendKey calls send keys instead of connecting.
        TvAndroidManager.connected = true;
    }

    @Override
    public final void onDisconnected() {
        // Later keys reconnect instead of going to a closed session.
        TvAndroidManager.connected = false;
    }

    @Override
    public final void onError(String str) {
    }

    @Override
    public final void onSecretRequested() {
    }
}
