/* Stand-in for a Play Core service made from a context under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package T5

import android.content.Context

class c_2(@JvmField val context: Context?)
