package navigation

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * The screens' small helpers: the nav controller of a fragment and a short message on screen. The
 * screens reach each under more than one name.
 */
object FragmentNavigationUtils {
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun navController(fragment: Fragment): NavController = findNavController(fragment)

    @JvmStatic
    fun navControllerOf(fragment: Fragment): NavController = findNavController(fragment)

    /** A short toast with the given text. */
    @JvmStatic
    fun showMessage(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(context: Context, text: String) = showMessage(context, text)

    /** Home's IR tile: the label saying IR is not available here is shown as a message. */
    @JvmStatic
    fun navigateWithLabel(context: Context, label: String) = showMessage(context, label)

    /** The recent-remotes screen's connection message (userMessage), shown as on the connect screen. */
    @JvmStatic
    fun saveRemoteName(context: Context, text: String) = showMessage(context, text)
}
