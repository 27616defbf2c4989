/* The app's platform-call helpers (R8 API outlines) for notification channels and receiver registration, as
   MyServiceKt, ConnectionNotificationService and app/receiver2/ReceiverRegistry call them. */
package compat

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

object ReceiverCompat {

    /** Nothing to set up before a channel is made (the outline of a class-load check). */
    @JvmStatic
    fun prepare() {}

    /** A notification channel [id] named [name] (API 26+). */
    @JvmStatic
    fun createChannel(id: String, name: String): NotificationChannel =
        NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)

    /** Channel settings beyond id, name and importance: none. */
    @JvmStatic
    fun registerChannel(channel: NotificationChannel) {}

    /** registerReceiver with the API 33 export flag (not exported). */
    @JvmStatic
    fun registerReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? =
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
}
