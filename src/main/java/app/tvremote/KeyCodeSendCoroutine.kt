package app.tvremote

import android.util.Log
import com.sdk.remote.remote.Remotemessage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The suspend block that sends one key press (SHORT) to the connected Android TV through the shared client
 * (TvAndroidManager.client). Java callers launch it with BuildersKt.launch, Kotlin callers pass it as the
 * launch block; the completion argument of the recovered constructor is not needed.
 */
open class KeyCodeSendCoroutine(
    @JvmField val key: Remotemessage.RemoteKeyCode?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        send(key)
    }

    companion object {
        /** Sends key on the shared client; false (and a log line) while no session is up. */
        @JvmStatic
        fun send(key: Remotemessage.RemoteKeyCode?): Boolean {
            val client = TvAndroidManager.client
            if (key == null || client == null || !client.isConnected) {
                Log.e("AndroidRemoteTv", "sendKey $key: not connected")
                return false
            }
            return client.sendKey(key, Remotemessage.RemoteDirection.SHORT)
        }
    }
}
