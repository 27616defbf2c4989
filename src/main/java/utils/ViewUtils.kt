package utils

import android.view.View
import extensions.onClick
import kotlinx.coroutines.CoroutineScope

/** The Bluetooth remote screen's click helper (extensions.onClick). */
object ViewUtils {
    @JvmStatic
    fun setOnClick(view: View, scope: CoroutineScope, action: suspend () -> Unit) = view.onClick(scope, action)
}
