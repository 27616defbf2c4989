package app.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import java.util.concurrent.CopyOnWriteArrayList

/** The fragment manager the pager adapter works with. */
typealias MainController = FragmentManager

/** A page of the pager adapter. */
typealias ScreenFragment = Fragment

/** A fragment lifecycle callback with its recursive flag, as it is registered with the fragment manager. */
class CallbackHolder(
    @JvmField val callback: FragmentManager.FragmentLifecycleCallbacks,
    @JvmField val recursive: Boolean = false
)

/** The lifecycle callbacks of [fragmentManager]: a holder added to [callbacks] is registered with it. */
class LifecycleCallbackDispatcher(val fragmentManager: FragmentManager) {
    val callbacks: CopyOnWriteArrayList<Any> = object : CopyOnWriteArrayList<Any>() {
        override fun add(element: Any): Boolean {
            if (element is CallbackHolder) {
                fragmentManager.registerFragmentLifecycleCallbacks(element.callback, element.recursive)
            }
            return super.add(element)
        }
    }
}

/** The fragments active in a manager, each under its key (see the adapter's `mWho`). */
class FragmentStore(val activeRecords: HashMap<String, FragmentRecord>)

/** One active fragment of [fragmentManager]. */
class FragmentRecord(val fragmentManager: FragmentManager, @JvmField val fragment: Fragment) {
    /** The fragment's instance state, as the manager saves it. */
    fun saveState(): Fragment.SavedState? = fragmentManager.saveFragmentInstanceState(fragment)
}

/** A page's saved instance state, kept by item id while the page is gone. */
class SavedState(@JvmField val bundle: Fragment.SavedState?)

/** A transaction of [fragmentManager], committed at once with [commitNow]. */
class PendingTransaction(fragmentManager: FragmentManager) {
    private val transaction: FragmentTransaction = fragmentManager.beginTransaction()

    /** Adds [fragment] under [tag] (container id 0: no container; the adapter places its view itself). */
    fun addOp(containerViewId: Int, fragment: Fragment, tag: String?, opcmd: Int): PendingTransaction {
        if (containerViewId == 0) {
            transaction.add(fragment, tag)
        } else {
            transaction.add(containerViewId, fragment, tag)
        }
        return this
    }

    fun setMaxLifecycle(fragment: Fragment, state: Lifecycle.State): PendingTransaction {
        transaction.setMaxLifecycle(fragment, state)
        return this
    }

    fun remove(fragment: Fragment): PendingTransaction {
        transaction.remove(fragment)
        return this
    }

    fun commitNow() {
        transaction.commitNow()
    }
}
