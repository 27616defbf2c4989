package app.dispatch

import android.content.Intent
import androidx.fragment.app.Fragment
import com.zalnovex.universal.tv.remote.presentation.ui.activity.language.LanguageScreen

/** Settings' language row after its interstitial (kind 6): opens the language screen. */
class OpenLanguageScreenAction(@JvmField val screen: Fragment, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        val context = screen.context ?: return
        screen.startActivity(Intent(context, LanguageScreen::class.java))
    }
}
