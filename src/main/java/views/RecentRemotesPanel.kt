package views

import bindings.RecentRemotesBinding

/**
 * The recent-remotes screen's binding as its Java coroutine bodies read it: the status panel
 * (RecentRemotesBinding.emptyListLayout) as the field layout. [of] gives null for a null binding
 * (the view is not created yet), which the bodies skip.
 */
class RecentRemotesPanel(binding: RecentRemotesBinding) {
    @JvmField
    val layout: RecentRemotesStatusPanel = RecentRemotesStatusPanel(binding.emptyListLayout)

    companion object {
        @JvmStatic
        fun of(binding: RecentRemotesBinding?): RecentRemotesPanel? = binding?.let { RecentRemotesPanel(it) }
    }
}
