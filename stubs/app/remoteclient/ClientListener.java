/* Stand-in for the Android TV remote client library's connection listener (not served here), as
   app.tvremote.ConnectionCallback and the connection view model implement it. TvClient calls it from its
   connection thread. */
package app.remoteclient;

public interface ClientListener {
    /** The remote session is up: keys, app links and text can be sent. */
    void onConnected();

    /** The session that was up has closed. */
    void onDisconnected();

    /** Connecting or pairing failed; the message says why. */
    void onError(String message);

    /** The TV shows a pairing code: answer with TvClient.sendSecret(code) or cancel with cancelPairing(). */
    void onSecretRequested();
}
