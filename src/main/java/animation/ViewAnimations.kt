package animation

import android.view.View
import android.widget.ViewFlipper

/** Shows a pad panel (the page of its flipper) with a short fade-in, then runs onEnd (the remote screens' tab switch). */
object ViewAnimations {
    @JvmStatic
    fun reveal(view: View, onEnd: () -> Unit) {
        (view.parent as? ViewFlipper)?.let { it.displayedChild = it.indexOfChild(view) }
        view.visibility = View.VISIBLE
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(200L).withEndAction { onEnd() }.start()
    }
}
