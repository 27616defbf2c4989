package app.tv

import android.widget.ImageView
import app.binding.StreamingAppsBinding
import kotlinx.coroutines.CoroutineScope

/**
 * Binds the close icon of a dialog to [closeIconHandler], running the click action on the given scope.
 */
class CloseDialogBinder(
    private val binding: StreamingAppsBinding,
    private val closeIconHandler: StreamingAppsFragment,
) {
    fun bind(scope: CoroutineScope) {
        val closeDialogIcon: ImageView = binding.closeDialogIcon
        // Every click on the close icon calls closeIconHandler through the given scope.
        ViewClickHelper.setClickAction(closeDialogIcon, scope, { closeIconHandler.invoke() }, 14)
    }
}
