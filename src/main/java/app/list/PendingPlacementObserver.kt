package app.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.layout.FrameViewHolder

/**
 * Places [holder]'s page once the fragment manager's state is no longer saved (a page bound while it was saved
 * could not be added then).
 */
class PendingPlacementObserver(val adapter: FragmentStateAdapter, val holder: FrameViewHolder) : LifecycleEventObserver {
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
