package app.language

import analytics.AnalyticsEvent
import com.zalnovex.universal.tv.remote.RemoteApp
import com.zalnovex.universal.tv.remote.presentation.ui.activity.language.LanguageScreen
import kotlin.jvm.internal.Intrinsics
import locale.AppLanguage
import tasks.ActionRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles the Next button: logs the tap, maps the chosen language to an AppLanguage, stores its
 * code, then navigates.
 */
class LanguageNextAction(private val screen: LanguageScreen) : suspend () -> Unit {
    constructor(screen: LanguageScreen, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?) : this(screen)

    override suspend fun invoke() {
        CoroutineScope(Dispatchers.Main).launch(block = AnalyticsEvent(
                this.screen,
                "LangNextBtn",
                null
            ) as suspend CoroutineScope.() -> Unit)
        // The mapping compares display strings rather than IDs. Both sides go through the same
        // getString, so they resolve against the same configuration.
        val actualLocale: String = this.screen.getString(this.screen.viewModel.selectedLanguage.name)
        val target: AppLanguage
        // Checks run in order and the first equal string wins. A name matching none of these,
        // including English, becomes AppLanguage.en.
        if (Intrinsics.areEqual(actualLocale, this.screen.getString(2132017699))) {
            target = AppLanguage.ar
        } else {
            if (Intrinsics.areEqual(
                    actualLocale,
                    this.screen.getString(2132017706)
                )
            ) {
                target = AppLanguage.de
            } else {
                if (Intrinsics.areEqual(
                        actualLocale,
                        this.screen.getString(2132017704)
                    )
                ) {
                    target = AppLanguage.fr
                } else {
                    if (Intrinsics.areEqual(
                            actualLocale,
                            this.screen.getString(2132017716)
                        )
                    ) {
                        target = AppLanguage.es
                    } else {
                        if (Intrinsics.areEqual(
                                actualLocale,
                                this.screen.getString(2132017708)
                            )
                        ) {
                            target = AppLanguage.hi
                        } else {
                            if (Intrinsics.areEqual(
                                    actualLocale,
                                    this.screen.getString(2132017710)
                                )
                            ) {
                                target = AppLanguage.ind
                            } else {
                                if (Intrinsics.areEqual(
                                        actualLocale,
                                        this.screen.getString(2132017712)
                                    )
                                ) {
                                    target = AppLanguage.it
                                } else {
                                    if (Intrinsics.areEqual(
                                            actualLocale,
                                            this.screen.getString(2132017714)
                                        )
                                    ) {
                                        target = AppLanguage.pt
                                    } else {
                                        if (Intrinsics.areEqual(
                                                actualLocale,
                                                this.screen.getString(2132017718)
                                            )
                                        ) {
                                            target = AppLanguage.tr
                                        } else {
                                            if (Intrinsics.areEqual(
                                                    actualLocale,
                                                    this.screen.getString(2132017720)
                                                )
                                            ) {
                                                target = AppLanguage.vi
                                            } else {
                                                target = AppLanguage.en
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The code is saved before navigation is launched, so the next screen can read it. The !!
        // throws if preferences were never set up.
        RemoteApp.preferences!!.putString("Language", target.code)
        // Kind 1 selects the forward path in LanguageNavigator, not the exit path.
        CoroutineScope(Dispatchers.IO).launch(block = ActionRunner(LanguageNavigator(this.screen, 1), null) as suspend CoroutineScope.() -> Unit)
    }
}
