package databinding

import adviews.AdViewHolder
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.ActionButtonsBinding
import io.supercharge.shimmerlayout.ShimmerLayout

/** View binding of the TV brands screen (tv_brands): header, the seven brand tiles, spacers and the native ad area. */
class TvBrandsBinding(
    val androidTvButton: ConstraintLayout,
    val actionButtons: ActionButtonsBinding,
    val lgButton: ConstraintLayout,
    val adView: AdViewHolder,
    val loadingLayout: RelativeLayout,
    val rokuButton: ConstraintLayout,
    val samsungButton: ConstraintLayout,
    val shimmerLayout: ShimmerLayout,
    val sonyButton: ConstraintLayout,
    val tclButton: ConstraintLayout,
    val separator1: View,
    val separator2: View,
    val separator3: View,
    val vizioButton: ConstraintLayout,
) {
    /** The ad area's shimmer, as the ad callback names it. */
    val shimmer: View get() = shimmerLayout
}
