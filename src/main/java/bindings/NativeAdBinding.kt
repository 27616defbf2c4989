package bindings

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAdView
import com.zalnovex.universal.tv.remote.R

/** A screen's native-ad slot (layout_native_ad): the ad view, its loading skeleton and its media area. */
class NativeAdBinding private constructor(val nativeAdView: NativeAdView?, val adsLoadingLayout: View, val mediaContainer: ViewGroup) {
    companion object {
        @JvmStatic
        fun bind(view: View): NativeAdBinding =
            NativeAdBinding(view as NativeAdView, view.findViewById(R.id.ad_skeleton_view), view.findViewById(R.id.ad_media))
    }
}
