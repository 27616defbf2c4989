/* Stand-in for the floating-bubble library's touch-handling view under its shrunk name, as
   app/dispatch/UiActionLambda.kt (else branch) forwards motion events to it: `h` = onTouch. */
package x7

import android.view.MotionEvent

open class d_2 {
    open fun onTouch(event: MotionEvent) {}

    companion object {
        @JvmStatic
        fun h(view: d_2, event: MotionEvent) {
            view.onTouch(event)
        }
    }
}
