/*
 * Handles the language screen's Next action as a suspend function. It logs a button event, then
 * maps the selected language to an AppLanguage by comparing display strings. It stores that
 * language's code in preferences under "Language". Only after that does it hand a kind 1
 * LanguageNavigator to an ActionRunner on the IO dispatcher, so navigation follows the saved
 * choice. The analytics and navigation coroutines each run in a new scope of their own, so they
 * are not tied to the caller.
 */
package app.language

import com.zalnovex.universal.tv.remote.R
import analytics.AnalyticsEvent
import com.zalnovex.universal.tv.remote.RemoteApp
import com.zalnovex.universal.tv.remote.presentation.ui.activity.language.LanguageScreen
import kotlin.jvm.internal.Intrinsics
import locale.AppLanguage
import tasks.ActionRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LanguageNextAction(private val screen: LanguageScreen) : suspend () -> Unit {
    /**
     * Accepts a continuation and ignores it, so the action can also be built with two arguments;
     * only the screen is kept.
     */
    constructor(screen: LanguageScreen, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?) : this(screen)

    override suspend fun invoke() {
        // Logging is launched and not awaited, so the mapping below goes ahead at once.
        CoroutineScope(Dispatchers.Main).launch(block = AnalyticsEvent(
                this.screen,
                "LangNextBtn",
                null
            ) as suspend CoroutineScope.() -> Unit)
        // selectedLanguage.name is passed to getString as a string resource id, so both sides of
        // each comparison below are text resolved in the current app locale.
        val actualLocale: String = this.screen.getString(this.screen.viewModel.selectedLanguage.name)
        val target: AppLanguage
        // The checks run in a fixed order and the first equal string wins. For example, if the
        // name resource resolves to the same text as R.string.spanish, the Arabic, German and
        // French checks fail and target becomes es. Intrinsics.areEqual is null-safe equality.
        if (Intrinsics.areEqual(actualLocale, this.screen.getString(R.string.arabic))) {
            target = AppLanguage.ar
        } else {
            if (Intrinsics.areEqual(
                    actualLocale,
                    this.screen.getString(R.string.germany)
                )
            ) {
                target = AppLanguage.de
            } else {
                if (Intrinsics.areEqual(
                        actualLocale,
                        this.screen.getString(R.string.franch)
                    )
                ) {
                    target = AppLanguage.fr
                } else {
                    if (Intrinsics.areEqual(
                            actualLocale,
                            this.screen.getString(R.string.spanish)
                        )
                    ) {
                        target = AppLanguage.es
                    } else {
                        if (Intrinsics.areEqual(
                                actualLocale,
                                this.screen.getString(R.string.hindi)
                            )
                        ) {
                            target = AppLanguage.hi
                        } else {
                            if (Intrinsics.areEqual(
                                    actualLocale,
                                    this.screen.getString(R.string.indonesian)
                                )
                            ) {
                                target = AppLanguage.ind
                            } else {
                                if (Intrinsics.areEqual(
                                        actualLocale,
                                        this.screen.getString(R.string.italian)
                                    )
                                ) {
                                    target = AppLanguage.it
                                } else {
                                    if (Intrinsics.areEqual(
                                            actualLocale,
                                            this.screen.getString(R.string.portuguese)
                                        )
                                    ) {
                                        target = AppLanguage.pt
                                    } else {
                                        if (Intrinsics.areEqual(
                                                actualLocale,
                                                this.screen.getString(R.string.turkish)
                                            )
                                        ) {
                                            target = AppLanguage.tr
                                        } else {
                                            if (Intrinsics.areEqual(
                                                    actualLocale,
                                                    this.screen.getString(R.string.vietnamese)
                                                )
                                            ) {
                                                target = AppLanguage.vi
                                            } else {
                                                // Any text that matches none of the listed strings,
                                                // including English, falls back to en.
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
        // The non-null assertion throws if preferences has not been set up, and that happens
        // before any navigation starts.
        RemoteApp.preferences!!.putString("Language", target.code)
        // Kind 1 makes the navigator open onboarding or the main activity instead of finishing the
        // screen.
        CoroutineScope(Dispatchers.IO).launch(block = ActionRunner(LanguageNavigator(this.screen, 1), null) as suspend CoroutineScope.() -> Unit)
    }
}
