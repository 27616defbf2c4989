/*
 * Wraps one object in target, with kind recording which role it was built for. The (context, kind)
 * constructor stores whatever it is given. The preference methods then treat target as a
 * SharedPreferences, reading or writing through it, and they do nothing or return null or false
 * when target is null. The Int constructor fills target with a ConcurrentHashMap only for kind 14,
 * and the Unit constructor builds a kind 11 wrapper around a MutableStateFlow.
 */
package app.startup

import android.content.SharedPreferences
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow

class AppPreferences {
    // Selects which of the wrapped roles this instance plays.
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    /** The preferences store's file ("remote-tv"), held in target. */
    var sharedPreferences: SharedPreferences?
        get() = target as SharedPreferences?
        set(value) {
            target = value
        }

    constructor(context: Any?, workManagerImpl: Int) {
        kind = workManagerImpl
        target = context
    }

    fun getString(key: String?, defaultValue: String?): String? {
        // A non-null target that isn't a SharedPreferences makes this cast throw
        // ClassCastException.
        val sharedPreferences = target as SharedPreferences?
        if (sharedPreferences != null) {
            return sharedPreferences.getString(key, defaultValue)
        }
        // Without a store the result is null, not defaultValue.
        return null
    }

    fun isTvProUser(): Boolean {
        var proUser = false
        try {
            val sharedPreferences = target as SharedPreferences?
            proUser = sharedPreferences!!.getBoolean("tv-pro-user", false)
        } catch (e: Exception) {
        }
        // Any failure, including a null target or a target of another type, is caught and leaves
        // false.
        return proUser
    }

    fun putBoolean(key: String?, enable: Boolean) {
        val sharedPreferences = target as SharedPreferences?
        if (sharedPreferences != null) {
            val editor = sharedPreferences.edit()
            if (editor != null) {
                val chained = editor.putBoolean(key, enable)
                // apply updates the in-memory values at once and writes to disk in the background.
                chained?.apply()
            }
        }
    }

    fun putString(key: String?, value: String?) {
        val sharedPreferences = target as SharedPreferences?
        if (sharedPreferences != null) {
            val editor = sharedPreferences.edit()
            if (editor != null) {
                val chained = editor.putString(key, value)
                chained?.apply()
            }
        }
    }

    constructor(workManagerImpl: Int) {
        kind = workManagerImpl
        // For any kind other than 14, target stays null, so the preference methods fall to their
        // null cases.
        when (workManagerImpl) {
            14 -> {
                target = ConcurrentHashMap<Any, Any>()
                AtomicInteger(0)
            }
            else -> {
            }
        }
    }

    constructor(unit: Unit) {
        kind = 11
        target = MutableStateFlow(unit)
    }

    companion object {
        @JvmStatic
        fun isFirstLaunch(adapter: AppPreferences): Boolean? {
            val sharedPreferences = adapter.target as SharedPreferences?
            if (sharedPreferences != null) {
                // An absent key reads as true, so only a stored false marks a later launch; null
                // means there is no store.
                return sharedPreferences.getBoolean("LAUNCH_FIRST_TIME", true)
            }
            return null
        }
    }

}
