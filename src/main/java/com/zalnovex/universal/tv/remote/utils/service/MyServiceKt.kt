/*
 * Drives a floating bubble, its pop-up menu of shortcuts and a foreground notification with
 * remote-control buttons, all on top of AppContext. createBubbleConfig and createMenuConfig build
 * the ImageState and ViewInfo descriptions and wire each button to a RemoteKeyClickListener with
 * its own key index: 0 for the bubble and 1 to 12 for the menu. showForegroundNotification builds
 * collapsed and expanded RemoteViews whose buttons send broadcasts with ACTION_* strings to
 * NotificationReceiver, while tapping the notification body opens MainActivity. onCreate runs the
 * base setup and then calls initBubble.
 */
package com.zalnovex.universal.tv.remote.utils.service

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Point
import android.os.Build
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import com.zalnovex.universal.tv.remote.utils.receiver.NotificationReceiver

import compat.ReceiverCompat

import nav.ActivityNav

import app.ui.RemoteKeyClickListener

import behavior.CloseBubbleBehavior
import behavior.BubbleConfig

import listener.ListenerStub

import app.callbacks.CompositeCallback

import app.dispatch.UiActionLambda

import ui.image.AppContext
import ui.image.ImageState
import ui.image.ViewInfo

class MyServiceKt : AppContext() {

    /**
     * state starts at 0, the same value as INITIAL_STATE in the companion object.
     */
    var state = 0

    var isVisible = false

    override fun onCreate() {
        super.onCreate()
        initBubble()
    }

    /**
     * Several properties are assigned more than once, and only the last assignment counts. scale
     * ends at 5.0f, selectedIndex at null, and width at BubbleConfig.dp(100) instead of 200. The
     * anchorPoint created as (0, 0) has its x and y rewritten to 100 further down.
     */
    override fun createBubbleConfig(): ImageState {
        // Creates the bubble view
        val bubble = ImageState()

        val btnBubble = ActivityNav.findView(this, R.drawable.ic_floating_bubble)
        // The bubble button's index 0 appears nowhere in the menu, which uses indices 1 to 12.
        btnBubble.setOnClickListener(RemoteKeyClickListener(this, 0))

        bubble.selectedIndex = R.style.default_bubble_style

        bubble.anchorPoint = Point(0, 0)

        bubble.enabled = true

        bubble.width = 200

        bubble.height = 80

        bubble.scale = 5f

        bubble.handler = CloseBubbleBehavior.FIXED_CLOSE_BUBBLE
        bubble.visible = true
        bubble.pinned = true

        bubble.primaryView = btnBubble

        var handlerSize: Int
        bubble.scale = 5.0f

        bubble.selectedIndex = null

        val handlerSize1 = BubbleConfig.dp(100)
        handlerSize = BubbleConfig.dp(100)
        // This relies on anchorPoint still holding the Point assigned above; if the property read
        // null here, the !! would throw NullPointerException.
        bubble.anchorPoint!!.x = 100
        bubble.anchorPoint!!.y = 100
        bubble.enabled = true

        // The close button becomes secondaryView beside the primary bubble button, and both are
        // looked up through ActivityNav.findView by drawable id.
        val btnClose = ActivityNav.findView(this, R.drawable.ic_close_bubble)
        bubble.secondaryView = btnClose

        bubble.handler = CloseBubbleBehavior.FIXED_CLOSE_BUBBLE

        bubble.width = BubbleConfig.dp(100)

        val simpleProvider = ListenerStub(4)
        // Wrap the current callback in a new composite one
        val existing = bubble.callback
        // The composite takes the previous callback as its target, so whatever bubble.callback
        // held before, possibly null, stays reachable rather than being dropped.
        val compositeCallback = CompositeCallback(0)
        compositeCallback.target = existing
        bubble.callback = compositeCallback

        return bubble
    }

    /**
     * The menu layout is inflated without a parent, so the inflater does not apply layout
     * parameters declared on its root element. Each clickable child gets a RemoteKeyClickListener
     * with a distinct index; for example, btn_yt sends 1 and btnClose sends 5.
     */
    override fun createMenuConfig(): ViewInfo {
        // Creates the menu view
        val menuViewInfo = ViewInfo()

        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.menu_layout, null)
        view.findViewById<ImageView>(R.id.btnClose)
            .setOnClickListener(RemoteKeyClickListener(this, 5))

        view.findViewById<RelativeLayout>(R.id.btn_gallery)
            .setOnClickListener(RemoteKeyClickListener(this, 8))
        view.findViewById<RelativeLayout>(R.id.btn_social_media)
            .setOnClickListener(RemoteKeyClickListener(this, 9))
        view.findViewById<RelativeLayout>(R.id.btn_whatsapp)
            .setOnClickListener(RemoteKeyClickListener(this, 10))
        view.findViewById<RelativeLayout>(R.id.btn_netflix)
            .setOnClickListener(RemoteKeyClickListener(this, 11))
        view.findViewById<RelativeLayout>(R.id.btn_browser)
            .setOnClickListener(RemoteKeyClickListener(this, 12))
        view.findViewById<RelativeLayout>(R.id.btn_yt)
            .setOnClickListener(RemoteKeyClickListener(this, 1))
        view.findViewById<RelativeLayout>(R.id.btn_prime)
            .setOnClickListener(RemoteKeyClickListener(this, 2))
        view.findViewById<RelativeLayout>(R.id.btn_amazon)
            .setOnClickListener(RemoteKeyClickListener(this, 3))
        view.findViewById<RelativeLayout>(R.id.btn_facebook)
            .setOnClickListener(RemoteKeyClickListener(this, 4))
        view.findViewById<RelativeLayout>(R.id.btn_pinterest)
            .setOnClickListener(RemoteKeyClickListener(this, 6))
        view.findViewById<RelativeLayout>(R.id.btn_google)
            .setOnClickListener(RemoteKeyClickListener(this, 7))

        menuViewInfo.index = R.style.default_bubble_style

        menuViewInfo.position = Point(0, 0)

        menuViewInfo.view = view

        val viewCallback = UiActionLambda(this, 9)
        menuViewInfo.config = viewCallback

        val menuMarginX = BubbleConfig.dp(0)
        val menuMarginY = BubbleConfig.dp(0)
        // This replaces the Point(0, 0) set earlier. Because index is later cleared to null, the
        // returned ViewInfo has its position from dp(0) and no style index.
        menuViewInfo.position = Point(menuMarginX, menuMarginY)

        menuViewInfo.dirty = true

        menuViewInfo.index = null
        menuViewInfo.ready = true
        menuViewInfo.active = true

        return menuViewInfo
    }

    /**
     * Builds two custom layouts: contentView for the collapsed notification, with previous,
     * play/pause, next, home and close, and bigContentView for the expanded one, which adds back,
     * volume up, mute and volume down. Each button gets a broadcast PendingIntent to
     * NotificationReceiver whose action string names the key.
     */
    override fun showForegroundNotification() {
        ReceiverCompat.prepare()
        val channelId = "universal_tv_remote"
        val channel = ReceiverCompat.createChannel(channelId, "universal tv remote")
        ReceiverCompat.registerChannel(channel)

        val notificationManage = NotificationManagerCompat.from(this)
        // Channels exist only from API 26 (O), so older releases skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationManage.createNotificationChannel(channel)

        val notification: Notification
        val packageName = getPackageName()
        val contentView = RemoteViews(packageName, R.layout.notification_layout)
        val bigContentView = RemoteViews(packageName, R.layout.notification_bigview)

        //back
        val backIntent = Intent(this, NotificationReceiver::class.java).setAction("ACTION_BACK")
        // The system matches PendingIntents by the intent's action and target component plus the
        // request code. Different actions therefore stay distinct even when they share request
        // code 0 or 1, and FLAG_UPDATE_CURRENT makes a repeat call refresh the existing ones.
        val backPendingIntent = PendingIntent.getBroadcast(this, 0, backIntent, 201326592)
        bigContentView.setOnClickPendingIntent(R.id.back, backPendingIntent)

        //vol up
        val volUpIntent = Intent(this, NotificationReceiver::class.java).setAction("ACTION_VOL_UP")
        val volUpPendingIntent = PendingIntent.getBroadcast(this, 0, volUpIntent, 201326592)
        bigContentView.setOnClickPendingIntent(R.id.voplus, volUpPendingIntent)

        //mute
        val closeIntent = Intent(this, NotificationReceiver::class.java).setAction("ACTION_MUTE")
        val closePendingIntent = PendingIntent.getBroadcast(this, 0, closeIntent, 201326592)
        bigContentView.setOnClickPendingIntent(R.id.mute, closePendingIntent)

        //vol down
        val volDownIntent =
            Intent(this, NotificationReceiver::class.java).setAction("ACTION_VOL_DOWN")
        val volDownPendingIntent = PendingIntent.getBroadcast(this, 0, volDownIntent, 201326592)
        // Volume down is attached to the view whose id is voice in the expanded layout.
        bigContentView.setOnClickPendingIntent(R.id.voice, volDownPendingIntent)

        //prev
        val prevIntent =
            Intent(this, NotificationReceiver::class.java).setAction("ACTION_PREVIOUS")
        val prevPendingIntent = PendingIntent.getBroadcast(this, 0, prevIntent, 201326592)
        bigContentView.setOnClickPendingIntent(R.id.pre, prevPendingIntent)

        //play/pause
        val playIntent = Intent(this, NotificationReceiver::class.java).setAction("ACTION_PLAY")
        // Request codes are split: 0 for back, volume, mute and previous, and 1 for play, next,
        // home and close. Since every action string differs, the split never merges two buttons.
        val playPendingIntent = PendingIntent.getBroadcast(this, 1, playIntent, 201326592)
        bigContentView.setOnClickPendingIntent(R.id.playpause, playPendingIntent)

        //next
        val nextIntent = Intent(this, NotificationReceiver::class.java).setAction("ACTION_NEXT")
        val nextPendingIntent = PendingIntent.getBroadcast(this, 1, nextIntent, 201326592)
        bigContentView.setOnClickPendingIntent(R.id.next, nextPendingIntent)

        //home
        val homeIntent = Intent(this, NotificationReceiver::class.java).setAction("ACTION_HOME")
        val homePendingIntent = PendingIntent.getBroadcast(this, 1, homeIntent, 201326592)
        bigContentView.setOnClickPendingIntent(R.id.home, homePendingIntent)

        //close
        val closeeIntent = Intent(this, NotificationReceiver::class.java).setAction("ACTION_CLOSE")
        val closeePendingIntent = PendingIntent.getBroadcast(this, 1, closeeIntent, 201326592)
        bigContentView.setOnClickPendingIntent(R.id.close, closeePendingIntent)

        //prev
        val prevrIntent = Intent(this, NotificationReceiver::class.java).setAction("ACTION_PREVIOUS")
        // This has the same action and request code as prevPendingIntent, so the system returns an
        // equal PendingIntent and both layouts' previous buttons send the same broadcast. The
        // other collapsed-view buttons likewise match their expanded-view twins.
        val prevrPendingIntent = PendingIntent.getBroadcast(this, 0, prevrIntent, 201326592)
        contentView.setOnClickPendingIntent(R.id.pre, prevrPendingIntent)

        //play/pause
        val playrIntent = Intent(this, NotificationReceiver::class.java).setAction("ACTION_PLAY")
        val playrPendingIntent = PendingIntent.getBroadcast(this, 1, playrIntent, 201326592)
        contentView.setOnClickPendingIntent(R.id.playpause, playrPendingIntent)

        //next
        val nextrIntent = Intent(this, NotificationReceiver::class.java).setAction("ACTION_NEXT")
        val nextrPendingIntent = PendingIntent.getBroadcast(this, 1, nextrIntent, 201326592)
        contentView.setOnClickPendingIntent(R.id.next, nextrPendingIntent)

        //home
        val homerIntent = Intent(this, NotificationReceiver::class.java).setAction("ACTION_HOME")
        val homerPendingIntent = PendingIntent.getBroadcast(this, 1, homerIntent, 201326592)
        contentView.setOnClickPendingIntent(R.id.home, homerPendingIntent)

        //close
        val closeeeIntent = Intent(this, NotificationReceiver::class.java).setAction("ACTION_CLOSE")
        val closeeePendingIntent = PendingIntent.getBroadcast(this, 1, closeeeIntent, 201326592)
        contentView.setOnClickPendingIntent(R.id.close, closeeePendingIntent)


        // Unlike ConnectionNotificationService, no extra is added, so MainActivity opened from
        // here receives no isFromNotification value.
        val smallIntent = Intent(this, MainActivity::class.java)
        // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
        val flags: Int = 201326592
        smallIntent.flags = 268468224
        val pendingIntentSmall = PendingIntent.getActivity(this, 0, smallIntent, flags)


        val builder = NotificationCompat.Builder(this, channelId)
        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.setContentTitle("Universal TV Remote")
        builder.setContentText("Control your TV from here")
        // setContent supplies the collapsed layout and setCustomBigContentView the expanded one.
        // DecoratedCustomViewStyle makes the system draw its standard header, icon and expand
        // control around both.
        builder.setContent(contentView)
        builder.setCustomBigContentView(bigContentView)
        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        // VISIBILITY_PUBLIC lets the full content show on the lock screen. PRIORITY_HIGH only
        // matters below API 26, where there are no channels to set importance.
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setContentIntent(pendingIntentSmall)
        builder.setOngoing(true)
        notification = builder.build()
        // This uses id 101, the same id ConnectionNotificationService passes to startForeground.
        startForeground(101, notification)
    }

    companion object {
        const val INITIAL_STATE = 0
    }

}
