/* Stand-in for Lottie's network cache provider (not served here), as app.ads.bridge.DelegateWrapper calls it. */
package cache

import android.content.Context

class CacheContext(@JvmField val context: Context)
