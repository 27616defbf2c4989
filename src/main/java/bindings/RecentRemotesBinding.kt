package bindings

import adviews.AdViewHolder
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.supercharge.shimmerlayout.ShimmerLayout
import databinding.LayoutLoadingBinding

/**
 * View binding of the recent-remotes screen (screen_recent_remotes): back and delete-all icons,
 * the status panel (emptyListLayout while deleting), the native ad area, the empty-list text
 * (loadingView, shown when there are no remotes) and the list (recyclerDevices).
 */
class RecentRemotesBinding(
    val ivBack: ImageView,
    val btnDeleteAll: ImageView,
    val includedLayout: LayoutLoadingBinding,
    val nativeAdLayout: AdViewHolder,
    val rlNativeAd: RelativeLayout,
    val tvTitle: TextView,
    val rvDeviceList: RecyclerView,
    val shimmerViewContainer: ShimmerLayout,
    val spacerStart: View,
    val spacerCenter: View,
    val spacerEnd: View,
) {
    val emptyListLayout: LayoutLoadingBinding get() = includedLayout
    val loadingView: TextView get() = tvTitle
    val recyclerDevices: RecyclerView get() = rvDeviceList
    val secondaryView: ShimmerLayout get() = shimmerViewContainer
}
