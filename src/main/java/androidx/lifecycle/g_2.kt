package androidx.lifecycle

import app.list.FragmentStateAdapter
import app.ui.layout.ItemViewHolder

/**
 * Places [holder]'s page once the fragment manager's state is no longer saved (a page bound while it was saved
 * could not be added then).
 */
class g_2(val adapter: FragmentStateAdapter, val holder: ItemViewHolder) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (adapter.fragmentManager.isStateSaved) {
            return
        }
        source.lifecycle.removeObserver(this)
        if (holder.itemView.isAttachedToWindow) {
            adapter.placeFragmentInContainer(holder)
        }
    }
}
