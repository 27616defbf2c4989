package app.ui.navigation

import android.view.View
import analytics.AnalyticsEvent
import app.host.HostActivity
import parcel.FragmentNavigationUtils
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.recentremotes.RecentRemotesScreen
import com.bumptech.glide.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DeleteAllHandler(
    private val screen: RecentRemotesScreen,
    private val host: HostActivity
) : suspend () -> Unit {
    constructor(unused: Any?, screen: RecentRemotesScreen, host: androidx.fragment.app.FragmentActivity) : this(screen, host as HostActivity)

    override suspend fun invoke() = handle()

    fun handle() {
        val context = screen.requireContext()
        CoroutineScope(Dispatchers.IO).launch {
            AnalyticsEvent.log(context, "DeleteAllRDBtn")
        }
        // loadingView visibility is used as the empty-list signal. A null binding makes this
        // false, so the confirm branch runs.
        val isEmpty = screen.binding?.loadingView?.visibility == View.VISIBLE

        if (isEmpty) {
            val string = screen.getString(R.string.recent_remotes_empty)
            FragmentNavigationUtils.showToast(host, string)
        } else {
            // RecentRemotesNavigation kind 1 is the delete-all action passed on.
            d_2.w(host, true, RecentRemotesNavigation(screen, 1))
        }
    }
}
