package app.language

import com.zalnovex.universal.tv.remote.presentation.ui.activity.language.LanguageScreen
import kotlin.coroutines.Continuation

/** The language screen's close icon: the exit path (LanguageNavigator kind 0). */
class LanguageCoroutineAction(private val screen: LanguageScreen) : suspend () -> Unit {
    constructor(screen: LanguageScreen, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?) : this(screen)

    override suspend fun invoke() {
        LanguageNavigator(screen, 0).invoke()
    }
}
