package settingsscreen

import app.pro.ProUpgradeLauncher
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.settings.SettingsScreen

/** The settings screen's buy-ads-free row: opens the paywall. The second value is the compiled lambda's continuation slot. */
class BuyAdsFreeHandler(
    private val screen: SettingsScreen,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Detached: nothing to open the paywall from.
        val activity = screen.activity ?: return
        ProUpgradeLauncher.launch(activity)
    }
}
