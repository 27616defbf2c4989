package adcallbacks

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen
import ui.UiCallback

/** The connect screen's interstitial callback (kind 18): once its ad has loaded, interAdEnabled is set. */
class InterAdLoadCallback(private val screen: DeviceConnectScreen, private val kind: Int) : UiCallback {
    override fun setScreenVisible(visible: Boolean) {
        if (kind == 18) screen.interAdEnabled = visible
    }

    override fun runCallback() {}
}
