package app.ui.navigation

import host.HostActivity
import parcel.FragmentNavigationUtils

class SaveRemoteName(val store: HostActivity, val name: String?) {
    suspend operator fun invoke() {
        // Throws NullPointerException when name is null, and nothing is saved.
        FragmentNavigationUtils.saveRemoteName(store, name!!)
    }
}
