/*
 * Registers one broadcast receiver for screen-on, screen-off and user-present intents, at most
 * once per instance. It unregisters it either by dropping it from a weak map or through the
 * context, depending on a settings flag read during register. The second constructor reuses the
 * same fields as a plain holder, putting a name in receiver and a callback in receivers. The casts
 * in register and unregister therefore assume an instance built by the first constructor.
 */
package app.receiver

import support.ReceiverAction
import app.tasks.ErrorCallback
import compat.ReceiverCompat
import v4.AdsSettings

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build

import com.google.android.gms.internal.ads.zzbcv

import java.util.WeakHashMap

class ReceiverRegistry {
    var registered: Boolean

    /**
     * Receivers tracked weakly when unregistering is deferred; holds the callback
     * when built with the second constructor.
     */
    val receivers: Any

    /**
     * Holds the ReceiverAction from the first constructor, or the name string from the second.
     */
    val receiver: Any?

    var context: Context?
    var flag: Boolean

    constructor() {
        registered = false
        receivers = WeakHashMap<Any?, Any?>()
        receiver = ReceiverAction(this, 6)
        context = null
        flag = false
    }

    /**
     * Registers the screen state receiver once.
     *
     * @param context Context
     */
    @Synchronized
    fun register(context: Context) {
        // register is synchronized, so concurrent callers register only once; unregister does not
        // reset registered, so register stays a no-op afterwards.
        if (this.registered) return
        // Registering on the application context keeps the receiver from being tied to an
        // activity's lifetime; the caller's own context is the fallback.
        val applicationContext = context.applicationContext ?: context
        this.context = applicationContext
        zzbcv.zza(applicationContext)

        val flag2 = zzbcv.zzee
        val settings = AdsSettings.instance
        // The flag read here decides how unregister behaves later.
        this.flag = settings.flags.zzb(flag2) as Boolean

        val intentFilter = IntentFilter()
        intentFilter.addAction("android.intent.action.SCREEN_ON")
        intentFilter.addAction("android.intent.action.SCREEN_OFF")
        intentFilter.addAction("android.intent.action.USER_PRESENT")

        val flag3 = zzbcv.zzln
        // The compat path is taken only when the second settings flag is on and the API level is
        // 33 or higher.
        if (settings.flags.zzb(flag3) as Boolean &&
            Build.VERSION.SDK_INT >= 33
        ) {
            ReceiverCompat.registerReceiver(
                applicationContext,
                this.receiver as ReceiverAction,
                intentFilter,
            )
        } else {
            applicationContext.registerReceiver(this.receiver as ReceiverAction, intentFilter)
        }

        // This is set only after registration returns, so if registerReceiver throws, a later call
        // can retry.
        this.registered = true
    }

    @Synchronized
    fun unregister(context: Context, receiver: BroadcastReceiver?) {
        // With flag set, the receiver is only removed from the weak map, and the context is not
        // asked to unregister it.
        if (this.flag) {
            @Suppress("UNCHECKED_CAST")
            (this.receivers as WeakHashMap<Any?, Any?>).remove(receiver)
        } else {
            context.unregisterReceiver(receiver)
        }
    }

    // Plain holder of a context, a name, a callback and two options
    constructor(context: Context, name: String?, callback: ErrorCallback, registered: Boolean, flag: Boolean) {
        this.context = context
        receiver = name
        receivers = callback
        this.registered = registered
        this.flag = flag
    }
}
