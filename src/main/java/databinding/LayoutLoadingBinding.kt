package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnovex.universal.tv.remote.R

/**
 * The status panel a screen includes as loading_layout (layout_loading): its root, icon, progress,
 * status text and the retry/close buttons. The screens name the root container, statusContainer,
 * constraintLayout or connectingLayout, the text messageText or connectingText, the buttons row
 * connectAction.
 */
class LayoutLoadingBinding private constructor(
    val root: ConstraintLayout,
    val statusIcon: ImageView,
    val progressBar: ProgressBar,
    val statusText: TextView,
    val buttonsLayout: LinearLayout,
    val retryButton: TextView,
    val closeButton: TextView,
) {
    val container: ConstraintLayout get() = root
    val statusContainer: ConstraintLayout get() = root
    val constraintLayout: ConstraintLayout get() = root
    val connectingLayout: ConstraintLayout get() = root
    val messageText: TextView get() = statusText
    val connectingText: TextView get() = statusText
    val connectAction: LinearLayout get() = buttonsLayout

    companion object {
        @JvmStatic
        fun bind(view: View): LayoutLoadingBinding = LayoutLoadingBinding(
            view as ConstraintLayout, view.findViewById(R.id.statusIcon), view.findViewById(R.id.progressBar),
            view.findViewById(R.id.messageText), view.findViewById(R.id.buttonsLayout), view.findViewById(R.id.okButton),
            view.findViewById(R.id.closeButton),
        )
    }
}
