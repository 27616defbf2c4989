package databinding

import android.view.View

/** The Bluetooth remote's keys page (number_pad_include), shown and hidden as a whole. */
class NumberPadPageBinding private constructor(val container: View) {
    companion object {
        @JvmStatic
        fun bind(view: View): NumberPadPageBinding = NumberPadPageBinding(view)
    }
}
