package tracking

import analytics.AnalyticsEvent
import android.content.Context

/** Logs one analytics event. */
fun sendFirebaseEvent(context: Context, name: String) = AnalyticsEvent.log(context, name)
