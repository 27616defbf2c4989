package databinding

import android.view.View
import com.zalnovex.universal.tv.remote.R

/**
 * The Android TV remote's d-pad include (layout_dpad): OK and the four directions, and the corner
 * keys the screen uses as keyboard-close, up-arrow and zoom out/in.
 */
class DpadBinding private constructor(view: View) {
    val dpadPanel: View = view
    val centerButton: View = view.findViewById(R.id.dpad_center)
    val upButton: View = view.findViewById(R.id.dpad_up)
    val downButton: View = view.findViewById(R.id.dpad_down)
    val leftButton: View = view.findViewById(R.id.dpad_left)
    val rightButton: View = view.findViewById(R.id.dpad_right)
    val keyboardCloseButton: View = view.findViewById(R.id.dpad_corner_top_start)
    val upArrowButton: View = view.findViewById(R.id.dpad_corner_top_end)
    val zoomOutButton: View = view.findViewById(R.id.dpad_corner_bottom_start)
    val zoomInButton: View = view.findViewById(R.id.dpad_corner_bottom_end)

    companion object {
        @JvmStatic
        fun bind(view: View): DpadBinding = DpadBinding(view)
    }
}
