package databinding

import android.view.View

/** The Bluetooth remote's second panel include (layout_number_pad), shown and hidden as a whole. */
class ConstraintBinding private constructor(val container: View) {
    companion object {
        @JvmStatic
        fun bind(view: View): ConstraintBinding = ConstraintBinding(view)
    }
}
