package bindings

import adviews.AdViewHolder
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import io.supercharge.shimmerlayout.ShimmerLayout

/** View binding of the settings screen (screen_settings); the screen fills it view by view. */
class SettingsBinding {
    lateinit var ivBack: ImageView
    lateinit var nativeAdLayout: AdViewHolder
    lateinit var rlNativeAd: RelativeLayout
    var llBuyAdsFree: View? = null
    lateinit var settingRecyclerview: RecyclerView
    lateinit var shimmerViewContainer: ShimmerLayout
    lateinit var spacerStart: View
    lateinit var spacerCenter: View
    lateinit var spacerEnd: View

    /** The ad area's shimmer, as the ad callback names it. */
    val shimmer: View get() = shimmerViewContainer
}
