package ui

import android.view.View
import extensions.onClick
import kotlinx.coroutines.CoroutineScope

/** The settings and recent-remotes screens' click helper (extensions.onClick). The calls pass, last, the default-arguments mask of their compiled form, which changes nothing. */
object UiHelpers {
    @JvmStatic
    fun setOnSingleClick(view: View, scope: CoroutineScope, action: suspend () -> Unit, @Suppress("UNUSED_PARAMETER") defaultsMask: Int) = view.onClick(scope, action)
}
