package adlayouts

import android.view.View
import com.google.android.gms.ads.nativead.NativeAdView

/** The onboarding's compact native-ad slot (the second ad variant), whose root is the ad view. */
class ControlPanelBinding private constructor(val value: NativeAdView) {
    companion object {
        @JvmStatic
        fun bind(view: View): ControlPanelBinding = ControlPanelBinding(view as NativeAdView)
    }
}
