package navigation

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
/** The fragment's nav controller, as the connect screen names it. */
fun navController(fragment: Fragment): NavController = FragmentNavigationUtils.findNavController(fragment)

/** A short message on screen, as the connect screen names it. */
fun toast(context: Context, text: String) = FragmentNavigationUtils.showMessage(context, text)
