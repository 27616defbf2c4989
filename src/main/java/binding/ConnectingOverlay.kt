package binding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The connect screen's connecting overlay (the loading_layout include, databinding.LayoutLoadingBinding) as its
 * Java coroutines read it: fields connectingLayout (the overlay's root) and connectingText.
 */
class ConnectingOverlay(binding: databinding.LayoutLoadingBinding) {
    @JvmField
    val connectingLayout: ConstraintLayout = binding.connectingLayout

    @JvmField
    val connectingText: TextView = binding.connectingText
}
