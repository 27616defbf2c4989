package app.language

import com.zalnovex.universal.tv.remote.presentation.ui.activity.language.LanguageScreen

/** Closes the language screen once the next screen has started (kind 0 onboarding, kind 1 main). */
class RunnableLauncher(private val screen: LanguageScreen, @Suppress("UNUSED_PARAMETER") kind: Int) : Runnable {
    override fun run() {
        screen.finish()
    }
}
