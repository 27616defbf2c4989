package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the app's fragments: initialize runs once when the screen is created (before its views exist),
 * bindViews on each new view, onScreenResume each time the screen shows.
 */
abstract class BaseFragment(@Suppress("UNUSED_PARAMETER") state: Any?) : Fragment() {

    abstract fun getLayoutResId(): Int

    open fun CoroutineScope.initialize() {
    }

    open fun CoroutineScope.bindViews(contentView: View) {
    }

    open fun CoroutineScope.onScreenResume() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(lifecycleScope) { initialize() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewLifecycleOwner.lifecycleScope) { bindViews(view) }
    }

    override fun onResume() {
        super.onResume()
        with(lifecycleScope) { onScreenResume() }
    }

    /** Navigates by an action of the current destination; an action it lacks (a double tap) is ignored. */
    fun safeNavigate(actionId: Int) {
        val navController = findNavController()
        if (navController.currentDestination?.getAction(actionId) != null) {
            navController.navigate(actionId)
        }
    }
}
