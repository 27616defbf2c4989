package utils

import android.view.View
import extensions.onClick
import kotlinx.coroutines.CoroutineScope

/** The Android TV remote screen's click helper (extensions.onClick). */
object UiUtils {
    @JvmStatic
    fun setOnDebouncedClick(view: View, scope: CoroutineScope, action: suspend () -> Unit) = view.onClick(scope, action)

    /** The prompt before the "draw over other apps" settings page; Continue runs onContinue. */
    @JvmStatic
    fun showOverlayPermissionDialog(activity: android.app.Activity, onContinue: () -> Unit) =
        permissions.PermissionDialogs.showOverlayPermissionDialog(activity, onContinue)
}
