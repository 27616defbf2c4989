/* Stand-in for Firebase Crashlytics' AnalyticsEventReceiver under its shrunk name (not served here), as
   app.callbacks.CompositeCallback implements it. */
package n6

import android.os.Bundle

interface a_2 {
    fun onEvent(event: String?, parameters: Bundle?)
}
