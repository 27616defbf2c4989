/*
 * Tracks Wi-Fi and foreground state from connectivity and Wi-Fi state broadcasts, refreshing both
 * flags from system services on each call. When Wi-Fi is up, the app is in the background and no
 * Android TV remote connection is active, it stops the previous searches and starts two fresh mDNS
 * searches, one per Android TV remote service type, both reporting to the shared listener. When
 * Wi-Fi is down, it clears TvAndroidManager.connected and stops ConnectionNotificationService.
 */
package com.zalnovex.universal.tv.remote.utils.receiver

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.zalnovex.universal.tv.remote.utils.service.ConnectionNotificationService
import app.callbacks.CompositeCallback
import nsd.ServiceDiscovery
import app.tvremote.TvAndroidManager

class WifiStateReceiver : BroadcastReceiver() {

    /**
     * Holds the context from the most recent broadcast that had one.
     */
    var context: Context? = null
    /**
     * This flag and wifiConnected are recomputed before the action check, so broadcasts with other
     * actions still update them.
     */
    var appInForeground: Boolean = false
    var wifiConnected: Boolean = false
    val tag = "WifiStateReceiver"

    /**
     * One callback shared by both discoveries started in onReceive.
     */
    val listener = CompositeCallback(this)

    /** The searches the last broadcast started; the next one stops them before it starts its own. */
    var discoveries: List<ServiceDiscovery> = emptyList()

     init {
         MutableLiveData(false)
    }

    /**
     * A null context skips everything, including the flag refresh.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null) {
            this.context = context
            val wifiManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = wifiManager.activeNetwork
            val capabilities = network?.let { wifiManager.getNetworkCapabilities(it) }
            // True only if an active network exists and has Wi-Fi transport. For example, a phone
            // on cellular data alone gives false, and a matching broadcast is then handled as
            // Wi-Fi lost.
            wifiConnected = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val appProcesses = activityManager.runningAppProcesses
            // A null process list or no process named after the package leaves importance null, so
            // the app counts as background.
            appInForeground = appProcesses?.firstOrNull { it.processName == context.packageName }?.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND

            if (intent != null && (intent.action == android.net.ConnectivityManager.CONNECTIVITY_ACTION || intent.action == android.net.wifi.WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                if (wifiConnected) {
                    // Discovery only restarts in the background with no TV connection; otherwise
                    // the last searches are left as they are.
                    if (!appInForeground && !TvAndroidManager.connected) {
                        // Stopping the old searches before replacing the list keeps at most the
                        // two newest searches started by this receiver running.
                        discoveries.forEach { it.stop() }
                        discoveries = listOf(ServiceDiscovery(context, listener).apply {
                            deviceActive = true
                            initialize()
                            start()
                            discover("_androidtvremote._tcp.")
                        },
                        ServiceDiscovery(context, listener).apply {
                            deviceActive = true
                            initialize()
                            start()
                            discover("_androidtvremote2._tcp.")
                        })
                    }
                    Log.d(tag, "WiFi is connected ✅")
                } else {
                    // Clearing the flag lets the next broadcast with Wi-Fi up and the app in the
                    // background start discovery again.
                    TvAndroidManager.connected = false
                    Log.d(tag, "WiFi is not connected ❌")
                    context.stopService(Intent(context, ConnectionNotificationService::class.java))
                }

                // Check if the app is in the foreground
                if (appInForeground) {
                    // The app is in the foreground
                    Log.d(tag, "App is in Foreground 🟢")
                } else {
                    // The app is in the background
                    Log.d(tag, "App is in Background 🔴")
                }
            }
        }
    }

}
