package app.nsd

import android.content.Intent
import android.os.Build
import android.util.Log
import app.tvremote.TvAndroidManager
import com.zalnovex.universal.tv.remote.utils.receiver.WifiStateReceiver
import com.zalnovex.universal.tv.remote.utils.service.ConnectionNotificationService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs on the main thread when the background discovery of [receiver] resolves an Android TV: while no TV is
 * connected it starts the notification service whose notification opens the remote.
 */
class ResolveServiceAction(
    val receiver: WifiStateReceiver,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = receiver.context ?: return
        if (TvAndroidManager.connected) {
            return
        }
        val intent = Intent(context, ConnectionNotificationService::class.java)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        } catch (e: RuntimeException) {
            // Background starts may be refused by the platform; the next resolve tries again.
            Log.e(receiver.tag, "Unable to start the TV notification service", e)
        }
    }
}
