package binding

import com.google.android.gms.ads.AdView

/** Kind 15: the splash banner's holder in the ad container; it keeps the banner once it has loaded. */
class BannerAdHolder(@Suppress("UNUSED_PARAMETER") kind: Int) {
    var adView: AdView? = null
}
