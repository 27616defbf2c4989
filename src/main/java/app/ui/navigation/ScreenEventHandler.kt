/*
 * Reacts to screen events chosen by kind. Kind 0 maps a ConnectionState onto the screen's overlay
 * methods, each run on the main dispatcher. Any other kind treats the argument as a RecentRemote
 * and asks for delete confirmation; confirming runs ItemActionCallback kind 1, which deletes that
 * item.
 */
package app.ui.navigation

import connection.ConnectionState
import androidx.appcompat.app.AppCompatActivity
import app.entity.RecentRemote
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.recentremotes.RecentRemotesScreen
import app.dialog.DeleteConfirmDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScreenEventHandler(
    private val host: AppCompatActivity,
    private val screen: RecentRemotesScreen,
    private val kind: Int,
) : Function1<Any?, Unit> {
    constructor(host: androidx.fragment.app.FragmentActivity, screen: RecentRemotesScreen, kind: Int) : this(host as AppCompatActivity, screen, kind)

    /**
     * For a non-zero kind, an argument that is not a RecentRemote throws ClassCastException.
     * DeleteAllHandler passes true to the dialog, while this single-item path passes false.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            // A null state, or a state not listed below, does nothing; an argument that is not a
            // ConnectionState throws ClassCastException.
            0 -> when (arg as ConnectionState?) {
                ConnectionState.FAILED -> CoroutineScope(Dispatchers.Main).launch {
                    screen.showLayoutAndText(host)
                }

                ConnectionState.CONNECTED -> CoroutineScope(Dispatchers.Main).launch {
                    screen.hideLayout()
                }

                ConnectionState.IDLE -> CoroutineScope(Dispatchers.Main).launch {
                    screen.hideLayoutOnScreen(host)
                }

                ConnectionState.CONNECTING -> CoroutineScope(Dispatchers.Main).launch {
                    screen.showLayoutOnScreen()
                }

                else -> Unit
            }

            else -> DeleteConfirmDialog.show(host, false, ItemActionCallback(screen, arg as RecentRemote, 1))
        }
    }
}
