/*
 * Caps the lifecycle of the page fragments a FragmentStateAdapter holds in its pager, so the page
 * at the pager's current item may reach RESUMED while every other added page stays at STARTED.
 * DataSetChangeObserver calls the update with true on any data change, and MaxLifecycleObserver
 * calls it with false on each host lifecycle event; primaryItemId remembers the last primary page,
 * so repeated calls for the same page do nothing.
 */
package app.mediator

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.list.FragmentStateAdapter

/**
 * Keeps the pager's current page RESUMED and the other added pages STARTED (the max-lifecycle enforcer of the
 * pager adapter).
 */
class FragmentMediator {
    var adapter: FragmentStateAdapter? = null
    /**
     * -1 until a page has been made primary; an unchanged current id skips the transaction unless
     * the data set changed.
     */
    var primaryItemId: Long = -1L
    var viewPager: ViewPager2? = null
    var pageCallback: Any? = null
    var dataObserver: Any? = null
    var lifecycleObserver: Any? = null

    fun updateFragmentMaxLifecycle(dataSetChanged: Boolean) {
        val adapter = adapter ?: return
        val pager = viewPager ?: return
        // A transaction cannot be committed once the manager's state is saved, so the update waits
        // for a later call.
        if (adapter.fragmentManager.isStateSaved) {
            return
        }
        if (pager.scrollState != ViewPager2.SCROLL_STATE_IDLE) {
            return
        }
        if (adapter.fragments.isEmpty || adapter.itemCount == 0) {
            return
        }
        val currentItem = pager.currentItem
        if (currentItem >= adapter.itemCount) {
            return
        }
        val currentItemId = adapter.getItemId(currentItem)
        if (currentItemId == primaryItemId && !dataSetChanged) {
            return
        }
        val currentFragment = adapter.fragments.get(currentItemId)
        if (currentFragment == null || !currentFragment.isAdded) {
            return
        }
        primaryItemId = currentItemId
        val transaction = adapter.fragmentManager.beginTransaction()
        var toResume: Fragment? = null
        // With pages 10, 20 and 30 and current id 20, pages 10 and 30 are capped at STARTED, 20 is
        // kept for RESUMED, and only 20's menu is visible.
        for (i in 0 until adapter.fragments.size()) {
            val itemId = adapter.fragments.keyAt(i)
            val fragment = adapter.fragments.valueAt(i)
            if (fragment == null || !fragment.isAdded) {
                continue
            }
            if (itemId != primaryItemId) {
                transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            } else {
                toResume = fragment
            }
            fragment.setMenuVisibility(itemId == primaryItemId)
        }
        if (toResume != null) {
            transaction.setMaxLifecycle(toResume, Lifecycle.State.RESUMED)
        }
        // Commits synchronously, and only when at least one page's cap was set.
        if (!transaction.isEmpty) {
            transaction.commitNow()
        }
    }

    companion object {
        /** The pager that owns [recyclerView]. */
        @JvmStatic
        fun findViewPager(recyclerView: RecyclerView): ViewPager2 {
            val parent = recyclerView.parent
            if (parent is ViewPager2) {
                return parent
            }
            throw IllegalStateException("Expected ViewPager2 instance. Got: $parent")
        }
    }
}
