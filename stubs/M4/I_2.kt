/* Stand-in for the Cast RemoteMediaPlayer channel result under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package M4

import com.google.android.gms.common.api.Status

class I_2(@JvmField val a: Status, @JvmField val b: Int)
