package app.fragment

import android.view.View
import androidx.core.os.CancellationSignal

/* The fragment special-effects operation (fragment's SpecialEffectsController.Operation) as
   app/receiver/ReceiverBinding.kt reads it. */

/** A view's visibility state. */
enum class ViewState { VISIBLE, GONE, INVISIBLE }

class FragmentOperation(
    @JvmField val fragment: Target,
    @JvmField var finalState: ViewState,
) {
    /** The fragment whose view the operation changes. */
    class Target(@JvmField val rootView: View)

    /** The signals still pending; the operation completes when the last one is removed. */
    @JvmField val signals: MutableSet<CancellationSignal> = HashSet()

    @JvmField var completed: Boolean = false

    fun complete() {
        completed = true
    }
}
