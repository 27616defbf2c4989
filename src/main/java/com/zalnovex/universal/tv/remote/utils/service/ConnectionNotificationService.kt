/*
 * Runs as an AppContext service that supplies no bubble or menu configuration and whose only work
 * is posting an ongoing foreground notification that opens MainActivity. onCreate runs the base
 * setup before calling initBubble. showForegroundNotification is an AppContext override, so the
 * base class decides when it runs. The notification text depends only on whether deviceName is
 * non-empty.
 */
package com.zalnovex.universal.tv.remote.utils.service

import com.zalnovex.universal.tv.remote.R
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity

import compat.ReceiverCompat

import ui.image.AppContext
import ui.image.ImageState
import ui.image.ViewInfo

class ConnectionNotificationService : AppContext() {
    /**
     * Because this is a val fixed at construction, every call to showForegroundNotification on the
     * same instance picks the same branch.
     */
    val deviceName = ""

    /**
     * super.onCreate runs first so the inherited setup is in place before initBubble is called.
     */
    override fun onCreate() {
        super.onCreate()
        initBubble()
    }

    /**
     * Together with createMenuConfig, this returns null, so this subclass hands AppContext no
     * bubble or menu description of its own.
     */
    override fun createBubbleConfig(): ImageState? {
        return null
    }

    override fun createMenuConfig(): ViewInfo? {
        return null
    }

    override fun showForegroundNotification() {
        ReceiverCompat.prepare()
        val channelId = "universal_tv_remote"
        val channel = ReceiverCompat.createChannel(channelId, "universal tv remote")
        ReceiverCompat.registerChannel(channel)

        val notificationManage = NotificationManagerCompat.from(this)
        // NotificationChannel and createNotificationChannel only apply from API 26 (O); older
        // releases have no channels, so the call is skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationManage.createNotificationChannel(channel)

        val notification: Notification

        // MainActivity can read the boolean extra isFromNotification to see that it was opened
        // from this notification.
        val smallIntent = Intent(this, MainActivity::class.java)
        smallIntent.putExtra("isFromNotification", true)
        // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
        val flags: Int = 201326592
        smallIntent.flags = 268468224
        // Request code 0 with FLAG_UPDATE_CURRENT means a repeat call reuses the same
        // PendingIntent and refreshes its extras instead of creating a second one.
        val pendingIntentSmall = PendingIntent.getActivity(this, 0, smallIntent, flags)


        // Both branches build the same ongoing, high-priority notification and differ only in
        // content text. For example, a deviceName of Bedroom gives "Bedroom TV found nearby try to
        // connect with that TV...".
        if (deviceName.isNotEmpty()) {
            val builder = NotificationCompat.Builder(this, channelId)
            builder.setContentTitle("Universal TV Remote")
            builder.setContentText("$deviceName TV found nearby try to connect with that TV...")
            builder.setSmallIcon(R.mipmap.ic_launcher)
            builder.setPriority(NotificationCompat.PRIORITY_HIGH)
            builder.setContentIntent(pendingIntentSmall)
            builder.setOngoing(true)
            notification = builder.build()

        } else {
            val builder = NotificationCompat.Builder(this, channelId)
            builder.setContentTitle("Universal TV Remote")
            builder.setContentText("The TV's around you are now on your fingertips.")
            builder.setSmallIcon(R.mipmap.ic_launcher)
            builder.setPriority(NotificationCompat.PRIORITY_HIGH)
            builder.setContentIntent(pendingIntentSmall)
            builder.setOngoing(true)
            notification = builder.build()

        }
        // startForeground makes this notification the service's foreground notification under id
        // 101, the same id MyServiceKt uses.
        startForeground(101, notification)
    }

}
