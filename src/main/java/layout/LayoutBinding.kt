package layout

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The connect screen's connecting overlay (the loading_layout include, layouts.LayoutBinding) as its
 * Java coroutines read it: fields connectingLayout (the overlay's root) and connectingText.
 */
class LayoutBinding(binding: layouts.LayoutBinding) {
    @JvmField
    val connectingLayout: ConstraintLayout = binding.connectingLayout

    @JvmField
    val connectingText: TextView = binding.connectingText
}
