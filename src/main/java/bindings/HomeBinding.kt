/*
 * Holds the home content's views in lateinit fields that the screen assigns after construction;
 * reading one before its assignment throws UninitializedPropertyAccessException, and the
 * constructor's kind argument is ignored.
 */
package bindings

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.google.android.material.card.MaterialCardView
import io.supercharge.shimmerlayout.ShimmerLayout

/** View binding of the home screen's content (fragment_home_screen's include_home_content); the screen fills it view by view. */
class HomeBinding(@Suppress("UNUSED_PARAMETER") kind: Int) {
    lateinit var adCallToAction: View
    lateinit var adHeadline: View
    lateinit var adSkeletonView: View
    lateinit var bluetoothCard: MaterialCardView
    lateinit var imgSettings: ImageView
    lateinit var irCard: LinearLayout
    /**
     * An ad-slot binding rather than a view, which NativeAdBinding.bind builds from the ad
     * layout's root.
     */
    lateinit var nativeAd: NativeAdBinding
    lateinit var layoutAdShow: RelativeLayout
    lateinit var imgPro: RelativeLayout
    lateinit var cvShortcut: MaterialCardView
    lateinit var shimmer: ShimmerLayout
    lateinit var wifiCard: MaterialCardView
}
