package clicks

import android.view.View
import extensions.onClick
import kotlinx.coroutines.CoroutineScope

/** The paywall's click helper (extensions.onClick). The calls pass, last, the default-arguments mask of their compiled form, which changes nothing. */
object ClickUtils {
    @JvmStatic
    fun online(view: View, scope: CoroutineScope, action: suspend () -> Unit, @Suppress("UNUSED_PARAMETER") defaultsMask: Int) = view.onClick(scope, action)
}
