/*
 * Coroutine block that saves a remote name for the given activity through FragmentNavigationUtils.
 */
package app.ui.navigation

import androidx.fragment.app.FragmentActivity
import navigation.FragmentNavigationUtils

class SaveRemoteName(val store: FragmentActivity, val name: String?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Launched as a coroutine block (UiActionLambda kind 5). */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // A null name throws here before anything is saved.
        FragmentNavigationUtils.saveRemoteName(store, name!!)
    }
}
