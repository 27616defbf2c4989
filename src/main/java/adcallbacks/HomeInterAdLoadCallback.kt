package adcallbacks

import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import ui.UiCallback

/** The main screen's interstitial callback (kind 9): once its back-press ad has loaded, backAdReady is set. */
class HomeInterAdLoadCallback(private val activity: MainActivity, private val kind: Int) : UiCallback {
    override fun setScreenVisible(visible: Boolean) {
        if (kind == 9) activity.backAdReady = visible
    }

    override fun runCallback() {}
}
