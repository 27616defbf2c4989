/*
 * Turns an integer destination code into one navigation call from the home screen, using the
 * screen's nav controller through FlowUtils.navigate; click handlers build it and pass it on as a
 * plain function.
 */
package app.home.clicks

import com.zalnovex.universal.tv.remote.R
import app.util.FlowUtils
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.home.HomeScreen
import navigation.FragmentNavigationUtils
import androidx.navigation.ActionOnlyNavDirections

/**
 * Represents navigation options from the home screen.
 */
class HomeNavigationAction(

    val screen: HomeScreen,


    val destination: Int

) : () -> Unit {


    override fun invoke() {

        // 0 uses the generated Bluetooth-remote directions, and 1 and 2 use fixed action ids; any
        // other value, such as 3 or a negative, falls to the remote-screen action.
        when (destination) {

            // Bluetooth remote control
            0 -> {

                val action = HomeToBluetoothRemoteDirections()
                FlowUtils.navigate(FragmentNavigationUtils.navController(screen), action)
            }

            // TV brands screen
            1 -> FlowUtils.navigate(FragmentNavigationUtils.navController(screen), ActionOnlyNavDirections(R.id.action_homeScreen_to_wifiTypeDialogScreen))
            // Settings screen
            2 -> FlowUtils.navigate(FragmentNavigationUtils.navController(screen), ActionOnlyNavDirections(R.id.action_homeScreen_to_settingsFragment))

            // Recent remotes screen
            else -> FlowUtils.navigate(FragmentNavigationUtils.navController(screen), ActionOnlyNavDirections(R.id.action_homeScreenFragment_to_remoteScreen))
        }
    }
}
