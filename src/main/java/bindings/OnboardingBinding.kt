package bindings

import android.widget.RelativeLayout
import adlayouts.ControlPanelBinding
import adlayouts.NativeAdBinding
import androidx.viewpager2.widget.ViewPager2

/** View binding of the onboarding screen (activity_onboarding_screen): the pages and the two native-ad slots in their area. */
class OnboardingBinding(
    val pager: ViewPager2,
    val nativeAd: NativeAdBinding,
    val controlPanel: ControlPanelBinding,
    val layout: RelativeLayout,
)
