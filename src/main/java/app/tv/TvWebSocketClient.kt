/*
 * Connects to the TV with the Java-WebSocket client and turns each connection event into a log
 * line plus a toast shown through the owning fragment. The library calls these overrides on its
 * own threads, so every toast block is launched on the main dispatcher rather than touching the UI
 * directly.
 */
package app.tv

import android.util.Log
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

class TvWebSocketClient(
    serverUri: URI?,
    @JvmField val fragment: TvRemoteFragment
) : WebSocketClient(serverUri) {

    override fun onOpen(handshake: ServerHandshake) {
        Log.d("WebSocket", "Connected to the TV: $handshake")
        CoroutineScope(Dispatchers.Main).launch(block = ShowConnectedToast(fragment))
    }

    override fun onMessage(message: String) {
        Log.d("WebSocket", "Received message: $message")
        CoroutineScope(Dispatchers.Main).launch(block = ShowMessageToast(fragment, message))
    }

    override fun onClose(code: Int, reason: String, remote: Boolean) {
        Log.d("WebSocket", "Connection closed: $reason")
        CoroutineScope(Dispatchers.Main).launch(block = ShowDisconnectedToast(fragment))
    }

    override fun onError(ex: Exception) {
        Log.e("WebSocket", "Error: ${ex.message}", ex)
        CoroutineScope(Dispatchers.Main).launch(block = ShowErrorToast(fragment, ex))
    }
}
