package adviews

import android.view.View
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.settings.SettingsScreen
import ui.UiCallback

/**
 * A screen's native-ad slot (bind: the included ad layout, whose root is the ad view) and, kind
 * 25, the settings screen's interstitial callback: once its ad has loaded, deviceInterAdPending is set.
 */
class AdViewHolder private constructor(@JvmField val adView: View?, private val screen: SettingsScreen?, private val kind: Int) : UiCallback {
    constructor(screen: SettingsScreen, kind: Int) : this(null, screen, kind)

    override fun setScreenVisible(visible: Boolean) {
        if (kind == 25) screen!!.deviceInterAdPending = visible
    }

    override fun runCallback() {}

    companion object {
        @JvmStatic
        fun bind(view: View): AdViewHolder = AdViewHolder(view, null, 0)
    }
}
