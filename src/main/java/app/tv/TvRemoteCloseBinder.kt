package app.tv

import android.widget.ImageView
import app.binding.TvDialogLayoutBinding
import j1.FlowCollector
import kotlinx.coroutines.CoroutineScope

/** Hooks the dialog's close icon up to its click action within the launching scope. */
class TvRemoteCloseBinder(
    @JvmField val binding: TvDialogLayoutBinding,
    @JvmField val fragment: TvRemoteFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * The click handling is tied to the scope passed in, which is the Main scope launched from
     * TvRemoteFragment.O.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val closeDialogIcon = binding.closeDialogIcon as ImageView
        FlowCollector.onClick(closeDialogIcon, scope, CloseIconClickAction(fragment))
    }
}
