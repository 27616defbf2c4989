package animation

import android.view.View

/** Shows a pad panel with a short fade-in, then runs onEnd (the remote screens' tab switch). */
object ViewAnimations {
    @JvmStatic
    fun reveal(view: View, onEnd: () -> Unit) {
        view.visibility = View.VISIBLE
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(200L).withEndAction { onEnd() }.start()
    }
}
