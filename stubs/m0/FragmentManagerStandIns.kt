/* Stand-in for the fragment library's FragmentManager internals (FragmentManager, LaunchedFragmentInfo, its fragment
   store) under their shrunk names (the library is served, these internals are not public), as
   app.callbacks.CompositeCallback and app.ui.main.ScreenActionHandler call them. */
package m0

import android.content.Intent
import java.util.ArrayDeque

/** LaunchedFragmentInfo: a = the fragment's who, b = the request code. */
open class I_2(@JvmField val a: String?, @JvmField val b: Int)

/**
 * FragmentManager: E = the launched-for-result queue, c = the fragment store; y(force) = execPendingActions,
 * h = the back-press callback, Q() = popBackStackImmediate, g = the activity's back dispatcher.
 */
open class M_2 {
    @JvmField
    val E: ArrayDeque<Any> = ArrayDeque()

    @JvmField
    val c: Store = Store()

    @JvmField
    val h: BackCallback = BackCallback()

    @JvmField
    val g: BackDispatcher = BackDispatcher()

    open fun y(force: Boolean): Boolean = false

    open fun Q(): Boolean = false

    /** h(who) = findFragmentByWho. */
    open class Store {
        open fun h(who: String?): ResultFragment? = null
    }

    /** A(requestCode, resultCode, data) = onActivityResult. */
    open class ResultFragment {
        open fun A(requestCode: Int, resultCode: Int, data: Intent?) {}
    }

    open class BackCallback {
        @JvmField
        var keepAlive: Boolean = false
    }

    /** c() = onBackPressed. */
    open class BackDispatcher {
        open fun c() {}
    }
}
