package guards

import android.app.Activity
import app.util.CoreHelpers

/** Runs r on the activity's UI thread when onUiThread is set, else at once (CoreHelpers.runOnUiThreadIf). */
fun runGuarded(onUiThread: Boolean, activity: Activity, r: Runnable) = CoreHelpers.runOnUiThreadIf(onUiThread, activity, r)
