package bindings

import android.view.View
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.recentremotes.RecentRemotesScreen
import ui.UiCallback

/**
 * A screen's native-ad slot (bind: the included ad layout, whose root is the ad view) and two
 * interstitial callbacks: kind 13 runs the paywall's next step after its ad, kind 17 marks the
 * recent-remotes screen's ad as loaded (deviceInterAdPending).
 */
class ControlPanelBinding private constructor(@JvmField val nativeAdView: View?, private val target: Any?, private val kind: Int) : UiCallback {
    constructor(then: () -> Unit, kind: Int) : this(null, then, kind)

    constructor(screen: RecentRemotesScreen, kind: Int) : this(null, screen, kind)

    /** The ad view, as the language list's callback names it. */
    val adView: View? get() = nativeAdView

    override fun setScreenVisible(visible: Boolean) {
        if (kind == 17) (target as RecentRemotesScreen).deviceInterAdPending = visible
    }

    @Suppress("UNCHECKED_CAST")
    override fun runCallback() {
        if (kind == 13) (target as () -> Unit).invoke()
    }

    companion object {
        @JvmStatic
        fun bind(view: View): ControlPanelBinding = ControlPanelBinding(view, null, 0)
    }
}
