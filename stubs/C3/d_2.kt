/* Stand-in for a Play Core component under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package C3

import android.content.Context

class d_2(@JvmField val a: Context?)
