/*
 * Turns the end of a view animation into a plain callback; start and repeat events are ignored.
 */
package listeners

import android.view.animation.Animation

/** Runs [listener] when a view animation ends. */
class CallbackAnimationListener(val listener: () -> Unit) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        listener()
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
