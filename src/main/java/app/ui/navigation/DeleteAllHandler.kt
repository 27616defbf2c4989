/*
 * Runs the delete-all button. After logging analytics, it either shows an empty-list toast or
 * opens the confirm dialog. Confirming runs RecentRemotesNavigation with kind 1, which deletes
 * every remote through the view model.
 */
package app.ui.navigation

import android.view.View
import analytics.AnalyticsEvent
import androidx.appcompat.app.AppCompatActivity
import navigation.FragmentNavigationUtils
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.recentremotes.RecentRemotesScreen
import app.dialog.DeleteConfirmDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DeleteAllHandler(
    private val screen: RecentRemotesScreen,
    private val host: AppCompatActivity
) : suspend () -> Unit {
    constructor(unused: Any?, screen: RecentRemotesScreen, host: androidx.fragment.app.FragmentActivity) : this(screen, host as AppCompatActivity)

    override suspend fun invoke() = handle()

    fun handle() {
        val context = screen.requireContext()
        CoroutineScope(Dispatchers.IO).launch {
            AnalyticsEvent.log(context, "DeleteAllRDBtn")
        }
        // RecentRemotesObserver kind 0 shows loadingView whenever the list is null or empty, so a
        // visible loadingView counts as an empty list. A null binding counts as not empty and
        // opens the dialog.
        val isEmpty = screen.binding?.loadingView?.visibility == View.VISIBLE

        if (isEmpty) {
            val string = screen.getString(R.string.recent_remotes_empty)
            FragmentNavigationUtils.showToast(host, string)
        } else {
            DeleteConfirmDialog.show(host, true, RecentRemotesNavigation(screen, 1))
        }
    }
}
