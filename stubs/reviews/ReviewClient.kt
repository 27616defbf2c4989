/* Stand-in for Play Review's ReviewManager (not served here), as app.ads.bridge.DelegateWrapper calls it. */
package reviews

import android.content.Context

class ReviewClient(@JvmField val context: Context)
