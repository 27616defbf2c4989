package listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Runs [listener] when a fade (kind 0: in, 1: out) ends. */
class FadeAnimatorListener(val kind: Int, val listener: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        listener()
    }
}
