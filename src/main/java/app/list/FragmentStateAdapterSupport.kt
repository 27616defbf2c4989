package app.list

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import app.fragment.FragmentRecord
import app.fragment.FragmentStore
import app.fragment.LifecycleCallbackDispatcher

/** The manager's fragment lifecycle callbacks. */
val FragmentManager.callbackDispatcher: LifecycleCallbackDispatcher
    get() = LifecycleCallbackDispatcher(this)

/** The manager's active fragments, keyed by [mWho]. */
val FragmentManager.fragmentStore: FragmentStore
    get() {
        val records = HashMap<String, FragmentRecord>()
        for (fragment in fragments) {
            records[fragment.mWho] = FragmentRecord(this, fragment)
        }
        return FragmentStore(records)
    }

/** Reports a misuse of the manager. */
fun FragmentManager.throwException(exception: RuntimeException) {
    throw exception
}

/** The key of a fragment among its manager's active fragments. */
val Fragment.mWho: String
    get() = Integer.toHexString(System.identityHashCode(this))

/** -1 while the fragment is not attached to a manager, else 0 or more. */
val Fragment.mState: Int
    get() = if (isAdded) 0 else -1

/** The manager the fragment is attached to, or null. */
val Fragment.mSavedStateHolder: FragmentManager?
    get() = try {
        parentFragmentManager
    } catch (e: IllegalStateException) {
        null
    }

/** The state the fragment starts from (written through setInitialSavedState; not readable back). */
var Fragment.mArguments: Fragment.SavedState?
    get() = null
    set(value) {
        setInitialSavedState(value)
    }

/** The pager's page-change callbacks: [PageCallbacks.b] registers what is added to it. */
val ViewPager2.c: PageCallbacks
    get() = PageCallbacks(this)

class PageCallbacks(val viewPager: ViewPager2) {
    val b: ArrayList<Any> = object : ArrayList<Any>() {
        override fun add(element: Any): Boolean {
            viewPager.registerOnPageChangeCallback(element as ViewPager2.OnPageChangeCallback)
            return super.add(element)
        }

        override fun remove(element: Any): Boolean {
            viewPager.unregisterOnPageChangeCallback(element as ViewPager2.OnPageChangeCallback)
            return super.remove(element)
        }
    }
}

/**
 * Kind 16: waits for [fragment]'s view to be created, then puts it into [container] and unregisters itself.
 */
class ViewAttachCallback(
    val kind: Int,
    val adapter: FragmentStateAdapter,
    val fragment: Fragment,
    val container: FrameLayout,
    val recursive: Boolean
) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        if (f === fragment) {
            fm.unregisterFragmentLifecycleCallbacks(this)
            FragmentStateAdapter.attachViewToLayout(v, container)
        }
    }
}
