package touchpad

import android.view.View

/** The touchpad include (layout_touchpad): the whole panel is the touch area. */
class TouchPadBinding private constructor(val touchArea: View) {
    companion object {
        @JvmStatic
        fun bind(view: View): TouchPadBinding = TouchPadBinding(view)
    }
}
