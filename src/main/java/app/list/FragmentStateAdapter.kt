/*
 * Feeds a ViewPager2 three onboarding fragments, one per page, each shown inside a generated
 * FrameLayout container. Item ids equal positions, so fragments and savedStates are keyed by page
 * number, while boundItemIds maps each item id to its container's view id. Binding creates a
 * missing fragment, attaching a container places the fragment's view in it, and recycling removes
 * the fragment after saving its state, which comes back as arguments on the next bind. Removals
 * blocked by saved manager state are deferred through isGcPending and retried in
 * removeStaleFragments; attaching to a RecyclerView wires a FragmentMediator that detaching
 * unwires.
 */
package app.list

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.collection.LongMap
import app.collection.SetIterator
import app.collection.SmallSet
import app.fragment.CallbackHolder
import app.fragment.FragmentRecord
import app.fragment.MainController
import app.fragment.PendingTransaction
import app.fragment.SavedState
import app.fragment.ScreenFragment
import app.mediator.FragmentMediator
import onboarding.OnboardingEndFragment
import onboarding.OnboardingPageFragment
import onboarding.OnboardingStartFragment
import app.list.ViewAttachCallback
import app.ui.layout.FrameViewHolder
import app.ui.layout.LayoutAttachListener
import app.ui.layout.PageCallback
import java.util.concurrent.CopyOnWriteArrayList

class FragmentStateAdapter(
    fragmentManager: MainController,
    lifecycle: Lifecycle
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set only between onAttachedToRecyclerView and onDetachedFromRecyclerView; placing a
     * not-yet-added fragment dereferences it, so that path needs the adapter attached.
     */
    var mediator: FragmentMediator? = null
    val fragments: LongMap<ScreenFragment> = LongMap()
    val savedStates = LongMap<SavedState>()
    /**
     * Maps item id to the view id of the container showing it; a container id may appear under at
     * most one key, which findItemIdForPosition enforces.
     */
    val boundItemIds = LongMap<Int>()
    var isSavePending = false
    /**
     * Set when a removal could not commit because the manager's state was already saved;
     * removeStaleFragments does nothing until it is set.
     */
    var isGcPending = false
    val fragmentManager: MainController = fragmentManager
    val lifecycle: Lifecycle = lifecycle

    init {
        // Calls the superclass directly because this class's own setHasStableIds always throws;
        // stable ids let viewHolder.itemId stand for the page number.
        super.setHasStableIds(true)
    }

    companion object {
        @JvmStatic
        fun attachViewToLayout(view: View, frameLayout: FrameLayout) {
            // A container is meant to hold only one fragment view, so more than one child means
            // the bookkeeping is broken.
            if (frameLayout.childCount > 1) {
                throw IllegalStateException("Design assumption violated.")
            }
            if (view.parent == frameLayout) {
                return
            }
            // The container is cleared and the view taken from any previous parent before adding,
            // since a view can have only one parent.
            if (frameLayout.childCount > 0) {
                frameLayout.removeAllViews()
            }
            if (view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }
            frameLayout.addView(view)
        }

        // Only the three pages of this adapter have valid item ids
        @JvmStatic
        fun isValidItemId(itemId: Long): Boolean {
            return itemId >= 0 && itemId < 3
        }
    }

    fun removeStaleFragments() {
        // Skips while no removal is deferred, and also while state is saved, because removal
        // commits would not be allowed then.
        if (!isGcPending || fragmentManager.isStateSaved()) {
            return
        }
        val staleIds = SmallSet<Long>(0)
        // First pass collects every fragment whose id lies outside the three pages and drops its
        // binding.
        var i = 0
        while (i < fragments.size()) {
            val keyAt = fragments.keyAt(i)
            if (!isValidItemId(keyAt)) {
                staleIds.add(keyAt)
                boundItemIds.remove(keyAt)
            }
            i++
        }
        // Second pass runs only without a pending save: unbound fragments whose view is missing or
        // detached are collected too, and the deferred flag is cleared.
        if (!isSavePending) {
            isGcPending = false
            var i2 = 0
            while (i2 < fragments.size()) {
                val keyAt2 = fragments.keyAt(i2)
                if (boundItemIds.indexOfKey(keyAt2) < 0) {
                    val abstNavigableFragment = fragments.get(keyAt2)
                    if (abstNavigableFragment == null || abstNavigableFragment.view == null || abstNavigableFragment.view!!.parent == null) {
                        staleIds.add(keyAt2)
                    }
                }
                i2++
            }
        }
        // Removal runs after both scans so the map is not changed while it is walked by index.
        val iterator = SetIterator(staleIds)
        while (iterator.hasNext()) {
            removeFragment(iterator.next() as Long)
        }
    }

    /**
     * Looks up by container view id, not position: with boundItemIds {0→101, 1→102}, viewId 102
     * returns 1 and viewId 103 returns null.
     */
    fun findItemIdForPosition(viewId: Int): Long? {
        var l: Long? = null
        for (i in 0 until boundItemIds.size()) {
            if (boundItemIds.valueAt(i).toInt() == viewId) {
                if (l != null) {
                    throw IllegalStateException("Design assumption violated: a ViewHolder can only be bound to one item at a time.")
                }
                l = boundItemIds.keyAt(i)
            }
        }
        return l
    }

    fun placeFragmentInContainer(viewHolder: FrameViewHolder) {
        val itemId = viewHolder.itemId
        // A fragment must already have been created for this item in onBindViewHolder before it
        // can be placed.
        val fragment =
            fragments.get(itemId) ?: throw IllegalStateException("Design assumption violated.")
        val container = viewHolder.itemView as FrameLayout
        val view = fragment.view
        // A fragment that is not added cannot own a view yet.
        if (!fragment.isAdded && view != null) {
            throw IllegalStateException("Design assumption violated.")
        }
        // The callback list is cast to CopyOnWriteArrayList, so adding to it is allowed even while
        // the dispatcher is iterating it.
        if (fragment.isAdded && view == null) {
            // Attach the view once the fragment has created it
            (fragmentManager.callbackDispatcher.callbacks as CopyOnWriteArrayList<Any>).add(
                CallbackHolder(
                    ViewAttachCallback(
                        16,
                        this,
                        fragment,
                        container,
                        false
                    )
                )
            )
            return
        }
        // A view attached elsewhere is moved here; one already in this container is left alone.
        if (fragment.isAdded && view!!.parent != null) {
            if (view.parent != container) {
                attachViewToLayout(view, container)
                return
            }
            return
        } else if (fragment.isAdded) {
            attachViewToLayout(view!!, container)
            return
        } else if (!fragmentManager.isStateSaved()) {
            (fragmentManager.callbackDispatcher.callbacks as CopyOnWriteArrayList<Any>).add(
                CallbackHolder(
                    ViewAttachCallback(
                        16,
                        this,
                        fragment,
                        container,
                        false
                    )
                )
            )
            // The attach callback was registered before commitNow so it is in place when the
            // fragment creates its view during this commit; the tag is "f" plus the item id, e.g.
            // "f2" for the last page, and the fragment is capped at STARTED before the mediator
            // updates max lifecycles.
            val fragmentTransaction = PendingTransaction(fragmentManager)
                fragmentTransaction.addOp(0, fragment, "f" + viewHolder.itemId, 1)
                fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                fragmentTransaction.commitNow()
            mediator!!.updateFragmentMaxLifecycle(false)
            return
        } else {
            // With state saved no transaction may run, so placement is handed to a
            // PendingPlacementObserver on the adapter's lifecycle, unless the manager is already
            // destroyed.
            if (!fragmentManager.isDestroyed) {
                lifecycle.addObserver(
                    app.list.PendingPlacementObserver(
                        this,
                        viewHolder
                    )
                )
            }
            return
        }
    }

    fun removeFragment(itemId: Long) {
        val abstNavigableFragment = fragments.get(itemId) ?: return
        val view = abstNavigableFragment.view
        // The view is first cleared out of its container, which is cast to FrameLayout as built by
        // onCreateViewHolder.
        if (view != null) {
            val parent = view.parent
            if (parent != null) {
                (parent as FrameLayout).removeAllViews()
            }
        }
        // Saved state is kept only for the three real pages, so they can be restored when rebound.
        if (!isValidItemId(itemId)) {
            savedStates.remove(itemId)
        }
        // A fragment that was never added only has to leave the map.
        if (!abstNavigableFragment.isAdded) {
            fragments.remove(itemId)
            return
        } else if (fragmentManager.isStateSaved()) {
            isGcPending = true
            return
        } else {
            if (abstNavigableFragment.isAdded && isValidItemId(itemId)) {
                // The fragment must be the one the manager's active record holds under its mWho;
                // otherwise the error goes through throwException, and if that returns, the
                // NullPointerException ends the call.
                val hashMap = fragmentManager.fragmentStore.activeRecords as HashMap<String, FragmentRecord>
                val fragmentRecord = hashMap[abstNavigableFragment.mWho]
                if (fragmentRecord == null || !fragmentRecord.fragment.equals(abstNavigableFragment)) {
                    fragmentManager.throwException(
                        IllegalStateException(
                            "Fragment " + abstNavigableFragment + " is not currently in the FragmentManager"
                        )
                    )
                    throw NullPointerException()
                }
                val f = fragmentRecord.fragment
                var savedState: SavedState? = null
                // A state of -1 or lower stores null, so the next bind gives this item no
                // arguments.
                if (f.mState > -1) {
                    savedState = SavedState(fragmentRecord.saveState())
                }
                // For example, removing page 1 stores its state under key 1, and onBindViewHolder
                // later passes that bundle to the new fragment as arguments.
                savedStates.put(itemId, savedState)
            }
            val fragmentTransaction = PendingTransaction(fragmentManager)
                fragmentTransaction.remove(abstNavigableFragment)
                fragmentTransaction.commitNow()
            // The map entry is dropped only after commitNow has finished the removal.
            fragments.remove(itemId)
            return
        }
    }

    override fun getItemCount(): Int {
        return 3
    }

    /**
     * Position is the item id, which keeps ids within isValidItemId's range for the three items.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // A second attach without a detach in between is rejected, since one mediator serves one
        // pager.
        if (mediator != null) {
            throw IllegalArgumentException()
        }
        val fragmentMediator = FragmentMediator()
        fragmentMediator.adapter = this
        // Starts at -1, which lies outside the valid item ids.
        fragmentMediator.primaryItemId = -1L
        mediator = fragmentMediator
        val viewPager: ViewPager2 = FragmentMediator.findViewPager(recyclerView)
        fragmentMediator.viewPager = viewPager
        val pageCallback = PageCallback(fragmentMediator)
        fragmentMediator.pageCallback = pageCallback

        (viewPager.c.b as ArrayList<Any>).add(pageCallback)

        // The page callback, data observer and lifecycle observer registered here are each removed
        // again in onDetachedFromRecyclerView.
        val adapterDataObserver = app.mediator.DataSetChangeObserver(fragmentMediator, 1)
        fragmentMediator.dataObserver = adapterDataObserver
        registerAdapterDataObserver(adapterDataObserver)

        val lifecycleObserver = MaxLifecycleObserver(fragmentMediator, 4)
        fragmentMediator.lifecycleObserver = lifecycleObserver
        lifecycle.addObserver(lifecycleObserver)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        viewHolder as FrameViewHolder
        val itemId = viewHolder.itemId
        val id = (viewHolder.itemView as FrameLayout).id
        // If this container was showing another item, that item's fragment is removed and unbound
        // before this item takes the container.
        val findItemIdForPosition = findItemIdForPosition(id)
        if (findItemIdForPosition != null && findItemIdForPosition != itemId) {
            removeFragment(findItemIdForPosition)
            boundItemIds.remove(findItemIdForPosition)
        }
        boundItemIds.put(itemId, id)
        // Equals viewHolder.itemId because ids are positions.
        val itemId2 = i.toLong()
        // A fragment is created once per page and reused while it stays in the map: 0 gets the
        // start page, 1 the middle page, 2 the end page, and any other position the start page.
        if (fragments.indexOfKey(itemId2) < 0) {
            var fragment: ScreenFragment?
            if (i == 0) {
                fragment = OnboardingStartFragment()
            } else if (i == 1) {
                fragment = OnboardingPageFragment()
            } else if (i == 2) {
                fragment = OnboardingEndFragment()
            } else {
                fragment = OnboardingStartFragment()
            }
            val savedState = savedStates.get(itemId2)
             // A fragment that already has a saved-state holder is refused instead of being given
             // arguments.
             if (fragment!!.mSavedStateHolder != null) {
                 throw IllegalStateException("Fragment already added")
             }
            // State saved when the page was last removed becomes the new fragment's arguments;
            // with none saved, arguments are null.
            fragment.mArguments = (if (savedState != null) savedState.bundle else null)
            fragments.put(itemId2, fragment)
        }
        val frameLayout = viewHolder.itemView as FrameLayout
        // For a container already attached to the window, placement is left to a
        // LayoutAttachListener on its next layout change, and such a container must not yet have a
        // parent.
        if (frameLayout.isAttachedToWindow) {
            if (frameLayout.parent != null) {
                throw IllegalStateException("Design assumption violated.")
            }
            frameLayout.addOnLayoutChangeListener(
                LayoutAttachListener(
                    this,
                    frameLayout,
                    viewHolder
                )
            )
        }
        // Each bind also gives deferred removals a chance to run.
        removeStaleFragments()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val frameLayout = FrameLayout(viewGroup.context)
        // -1 is MATCH_PARENT in both directions, so each page fills the pager.
        frameLayout.layoutParams =
            ViewGroup.LayoutParams(-1, -1)
        // A generated id keeps containers distinct, so boundItemIds can key on it.
        frameLayout.id = View.generateViewId()
        frameLayout.isSaveEnabled = false
        return FrameViewHolder(frameLayout)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Needs a prior attach; it reverses every registration made in onAttachedToRecyclerView.
        val fragmentMediator = mediator!!
        val viewPager: ViewPager2 = FragmentMediator.findViewPager(recyclerView)
        (viewPager.c.b as ArrayList<Any>).remove(fragmentMediator.pageCallback as PageCallback)
        val adapter = fragmentMediator.adapter as FragmentStateAdapter
        adapter.unregisterAdapterDataObserver(fragmentMediator.dataObserver as app.mediator.DataSetChangeObserver)
        adapter.lifecycle.removeObserver(fragmentMediator.lifecycleObserver as MaxLifecycleObserver)
        fragmentMediator.viewPager = null
        mediator = null
    }

    override fun onFailedToRecycleView(viewHolder: RecyclerView.ViewHolder): Boolean {
        viewHolder as FrameViewHolder
        // Returning true makes RecyclerView recycle the holder anyway, which leads to
        // onViewRecycled removing its fragment.
        return true
    }

    override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        // Attachment is where a fragment's view enters its container, followed by a sweep for
        // deferred removals.
        placeFragmentInContainer(viewHolder as FrameViewHolder)
        removeStaleFragments()
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        viewHolder as FrameViewHolder
        // The recycled container's item, if any, loses its fragment (with state saved for valid
        // ids) and its binding.
        val findItemIdForPosition = findItemIdForPosition((viewHolder.itemView as FrameLayout).id)
        if (findItemIdForPosition != null) {
            removeFragment(findItemIdForPosition)
            boundItemIds.remove(findItemIdForPosition)
        }
    }

    override fun setHasStableIds(hasStableIds: Boolean) {
        // Rejects any outside change, because stable ids are turned on once in init.
        throw UnsupportedOperationException("Stable Ids are required for the adapter to function properly, and the adapter takes care of setting the flag.")
    }
}
