/* Stand-in for a Play Core / UMP component made from the application under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package app.startup

import android.content.Context

class h_2(@JvmField val context: Context)
