/*
 * Logs the failure of an AppsFlyer launch request with its error code and description; a
 * successful launch is ignored.
 */
package app.di

import android.util.Log
import com.appsflyer.attribution.AppsFlyerRequestListener

class LaunchRequestListener : AppsFlyerRequestListener {
    override fun onSuccess() {}

    override fun onError(code: Int, desc: String) {
        Log.d("AppsFlyerLib", "Launch failed to be sent:\n" +
                "Error code: $code\n" +
                "Error description: $desc")
    }
}
