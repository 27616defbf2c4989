package adcallbacks

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.recentremotes.RecentRemotesScreen
import ui.UiCallback

/** Kind 14: the recent-remotes screen's interstitial is over, so onComplete runs. */
class RecentRemotesInterAdCallback(private val kind: Int, @Suppress("UNUSED_PARAMETER") screen: RecentRemotesScreen, private val onComplete: () -> Unit) : UiCallback {
    override fun setScreenVisible(visible: Boolean) {}

    override fun runCallback() {
        if (kind == 14) onComplete()
    }
}
