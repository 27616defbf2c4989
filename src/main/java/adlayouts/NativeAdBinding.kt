package adlayouts

import android.view.View
import com.google.android.gms.ads.nativead.NativeAdView

/** The onboarding's full native-ad slot (an included native-ad layout, whose root is the ad view). */
class NativeAdBinding private constructor(val nativeAdView: NativeAdView) {
    companion object {
        @JvmStatic
        fun bind(view: View): NativeAdBinding = NativeAdBinding(view as NativeAdView)
    }
}
