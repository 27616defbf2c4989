package views

import android.view.View
import extensions.onClick
import kotlinx.coroutines.CoroutineScope

/** The paywall continue button's click helper (extensions.onClick). The call passes, last, the default-arguments mask of its compiled form, which changes nothing. */
object ViewClicks {
    @JvmStatic
    fun setOnClick(view: View, scope: CoroutineScope, action: suspend () -> Unit, @Suppress("UNUSED_PARAMETER") defaultsMask: Int) = view.onClick(scope, action)
}
