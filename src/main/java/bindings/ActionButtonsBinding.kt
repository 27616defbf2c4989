package bindings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zalnovex.universal.tv.remote.R

/**
 * A row with an icon and a text (kind 2: a streaming app, item_streaming_app; kind 3: a settings
 * entry, item_setting), and a screen header (layout_header: back or close icon, title and the end
 * action), whose parts the screens name doneButton/nextLabel, titleText/shareIcon and
 * imageView/backIcon.
 */
class ActionButtonsBinding(
    val rootView: View,
    val imageView: ImageView,
    val textView: TextView,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : ViewBinding {
    private var endAction: TextView? = null

    override fun getRoot(): View = rootView

    val doneButton: TextView get() = endAction!!
    val nextLabel: TextView get() = doneButton
    val titleText: TextView get() = textView
    val shareIcon: TextView get() = textView
    val backIcon: ImageView get() = imageView

    companion object {
        private const val HEADER = 0

        /** Binds a header include. */
        @JvmStatic
        fun bind(view: View): ActionButtonsBinding =
            ActionButtonsBinding(view, view.findViewById(R.id.header_back_button), view.findViewById(R.id.header_title), HEADER).apply {
                endAction = view.findViewById(R.id.header_button)
            }
    }
}
