package actions

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.zalvador.ZalvaDorScreen
import ui.UiCallback

/** Kind 17: the TV-brands screen's interstitial is over, so the chosen brand's action runs. */
class AdDismissAction(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") screen: ZalvaDorScreen,
    private val action: () -> Unit,
    @Suppress("UNUSED_PARAMETER") marker: Boolean,
) : UiCallback {
    override fun setScreenVisible(visible: Boolean) {}

    override fun runCallback() {
        if (kind == 17) action()
    }
}
