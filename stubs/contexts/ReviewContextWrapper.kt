/* Stand-in for Play Review's context holder (not served here), as app.ads.bridge.DelegateWrapper calls it. */
package contexts

import android.content.Context

class ReviewContextWrapper(@JvmField val context: Context)
