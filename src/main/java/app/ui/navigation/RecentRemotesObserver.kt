/*
 * Turns view-model states into view changes on the recent-remotes screen. Kind 0 renders the
 * remote list, kind 1 reports delete-all progress, and any other value reports a single delete.
 * ListStateCollector feeds kind 0 and StatusStateCollector feeds kind 1. Every branch casts the
 * value to MelleTraState, so a null or any other type throws ClassCastException.
 */
package app.ui.navigation

import android.util.Log
import android.widget.Toast
import app.dispatch.NoOpCallback
import app.melletra.MelleTraState
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.recentremotes.RecentRemotesScreen
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import app.ui.ViewHelpers

internal class RecentRemotesObserver(
    private val screen: RecentRemotesScreen,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(p1: Any?) {
        val screen = this.screen

        when (kind) {
            0 -> {
                val deviceList = (p1 as MelleTraState).remoteList
                // The whole list is serialized to JSON on every emission and logged at error
                // level.
                Log.e("CheckList", "setUpObserver: ${Gson().toJson(deviceList)}")
                when {
                    // For a non-empty list, the container and loading view are hidden and the
                    // recycler is shown. The adapter's data is replaced, but with a null adapter
                    // only the views change.
                    !deviceList.isNullOrEmpty() -> {
                        screen.binding?.emptyListLayout?.container?.let { ViewHelpers.gone(it) }
                        screen.binding?.loadingView?.let { ViewHelpers.gone(it) }
                        screen.binding?.recyclerDevices?.let { ViewHelpers.visible(it) }
                        screen.adapter?.let {
                            it.devices = deviceList
                            // This redraws every row, since no per-item difference is computed.
                            it.notifyDataSetChanged()
                        }
                    }

                    // An empty list and a null list give the same result: loadingView is visible
                    // and the list hidden. DeleteAllHandler reads that state as an empty list.
                    deviceList != null -> {
                        screen.binding?.emptyListLayout?.container?.let { ViewHelpers.gone(it) }
                        screen.binding?.loadingView?.let { ViewHelpers.visible(it) }
                        screen.binding?.recyclerDevices?.let { ViewHelpers.gone(it) }
                    }

                    else -> {
                        screen.binding?.emptyListLayout?.container?.let { ViewHelpers.gone(it) }
                        screen.binding?.loadingView?.let { ViewHelpers.visible(it) }
                        screen.binding?.recyclerDevices?.let { ViewHelpers.gone(it) }
                    }
                }
            }

            1 -> {
                val state = p1 as MelleTraState
                // The three checks are separate ifs run in order, so a state that is both loading
                // and failed shows the container and then hides it again.
                if (state.isLoading) {
                    screen.binding?.emptyListLayout?.container?.let { ViewHelpers.visible(it) }
                    screen.binding?.emptyListLayout?.messageText?.let {
                        it.text = screen.getString(R.string.deleting_all)
                    }
                }
                val error = state.error
                // Only a non-empty error is toasted. requireContext throws if the fragment is
                // detached when the state arrives.
                if (error.isNotEmpty()) {
                    screen.binding?.emptyListLayout?.container?.let { ViewHelpers.gone(it) }
                    Toast.makeText(
                        screen.requireContext(),
                        error,
                        Toast.LENGTH_SHORT,
                    ).show()
                }
                if (state.isSuccess) {
                    screen.binding?.emptyListLayout?.container?.let { ViewHelpers.gone(it) }
                    // After a success the list is reloaded, then a toast and an interstitial ad
                    // are shown, with NoOpCallback(3) as the ad's callback.
                    screen.viewModel.fetchAllRemote()
                    Toast.makeText(
                        screen.requireContext(),
                        screen.getString(R.string.delete_all_success),
                        Toast.LENGTH_SHORT,
                    ).show()
                    screen.showDeviceInterAdThen(NoOpCallback(3))
                }
            }

            else -> {
                // Any kind other than 0 and 1 lands here, for example 2.
                val state = p1 as MelleTraState
                // This mirrors kind 1 but uses the single-delete texts and NoOpCallback(4).
                if (state.isLoading) {
                    screen.binding?.emptyListLayout?.container?.let { ViewHelpers.visible(it) }
                    screen.binding?.emptyListLayout?.messageText?.let {
                        it.setText(screen.getString(R.string.deleting_this))
                    }
                }
                val error = state.error
                if (error.isNotEmpty()) {
                    screen.binding?.emptyListLayout?.container?.let {
                        ViewHelpers.gone(it)
                    }
                    Toast.makeText(
                        screen.requireContext(),
                        error,
                        Toast.LENGTH_SHORT,
                    ).show()
                }
                if (state.isSuccess) {
                    screen.binding?.emptyListLayout?.container?.let {
                        ViewHelpers.gone(it)
                    }
                    screen.viewModel.fetchAllRemote()
                    Toast.makeText(
                        screen.requireContext(),
                        screen.getString(R.string.delete_success),
                        Toast.LENGTH_SHORT,
                    ).show()
                    screen.showDeviceInterAdThen(NoOpCallback(4))
                }
            }
        }
    }
}
