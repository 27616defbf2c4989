/*
 * Turns notification action broadcasts into remote-control commands. Each recognised action is
 * logged and then mapped to one key code sent through TvAndroidManager.sendKey. The close action
 * is the exception: it stops the MyServiceKt service instead of sending a key. Broadcasts with no
 * action or an unrecognised one do nothing.
 */
package com.zalnovex.universal.tv.remote.utils.receiver;

import app.tvremote.TvAndroidManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zalnovex.universal.tv.remote.utils.service.MyServiceKt;
import com.sdk.remote.remote.Remotemessage;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action =intent.getAction();
        // This check is required before the switch, since switching on a null String throws
        // NullPointerException.
        if (action != null) {
            switch(action) {
                // Every key case logs at error level before sending, and breaks so execution never
                // falls into the next case.
                case "ACTION_VOL_DOWN":
                    Log.e("NotificationReceiver", "onReceive: NOTIFICATION_ACTION_VOL_DOWN");
                    TvAndroidManager.sendKey(context, Remotemessage.RemoteKeyCode.KEYCODE_VOLUME_DOWN);
                    break;
                case "ACTION_VOL_UP":
                    Log.e("NotificationReceiver", "onReceive: NOTIFICATION_ACTION_VOL_UP");
                    TvAndroidManager.sendKey(context, Remotemessage.RemoteKeyCode.KEYCODE_VOLUME_UP);
                    break;
                // Previous and next map to the media track keys, not to channel keys.
                case "ACTION_PREVIOUS":
                    Log.e("NotificationReceiver", "onReceive: NOTIFICATION_ACTION_PREVIOUS");
                    TvAndroidManager.sendKey(context, Remotemessage.RemoteKeyCode.KEYCODE_MEDIA_PREVIOUS);
                    break;
                case "ACTION_BACK":
                    Log.e("NotificationReceiver", "onReceive: NOTIFICATION_ACTION_BACK");
                    TvAndroidManager.sendKey(context, Remotemessage.RemoteKeyCode.KEYCODE_BACK);
                    break;
                case "ACTION_HOME":
                    Log.e("NotificationReceiver", "onReceive: NOTIFICATION_ACTION_HOME");
                    TvAndroidManager.sendKey(context, Remotemessage.RemoteKeyCode.KEYCODE_HOME);
                    break;
                // Play sends the single play/pause key code, so one button serves for both play
                // and pause.
                case "ACTION_PLAY":
                    Log.e("NotificationReceiver", "onReceive: NOTIFICATION_ACTION_PLAY");
                    TvAndroidManager.sendKey(context, Remotemessage.RemoteKeyCode.KEYCODE_MEDIA_PLAY_PAUSE);
                    break;
                case "ACTION_NEXT":
                    Log.e("NotificationReceiver", "onReceive: NOTIFICATION_ACTION_NEXT");
                    TvAndroidManager.sendKey(context, Remotemessage.RemoteKeyCode.KEYCODE_MEDIA_NEXT);
                    break;
                case "ACTION_MUTE":
                    Log.e("NotificationReceiver", "onReceive: NOTIFICATION_ACTION_MUTE");
                    TvAndroidManager.sendKey(context, Remotemessage.RemoteKeyCode.KEYCODE_VOLUME_MUTE);
                    break;
                // Close sends no key; it stops the service by its class, and as the last case it
                // needs no break.
                case "ACTION_CLOSE":
                    Log.e("NotificationReceiver", "onReceive: NOTIFICATION_ACTION_CLOSE");
                    context.stopService(new Intent(context, MyServiceKt.class));
            }

        }

    }
}
