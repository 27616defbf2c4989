package suppliers

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

/**
 * The factory producer of a screen's view-model lazy (the one `by viewModels()` builds): the lazily
 * resolved owner's default factory, or the screen's own when that owner has none. Every kind the
 * screens pass (3 recent remotes, 7 settings) is this one role.
 */
class FactorySupplier(
    val kind: Int,
    val fragment: Fragment,
    val ownerLazy: Lazy<Any?>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
