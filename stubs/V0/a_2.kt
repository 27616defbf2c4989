/* Stand-in for androidx.tracing's TraceApi29Impl under its shrunk name (tracing is not served here), as
   app.util.CoreHelpers calls it: c() = isEnabled. */
package V0

import android.os.Build
import android.os.Trace

object a_2 {
    @JvmStatic
    fun c(): Boolean = Build.VERSION.SDK_INT >= 29 && Trace.isEnabled()
}
