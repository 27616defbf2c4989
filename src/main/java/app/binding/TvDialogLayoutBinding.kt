package app.binding

import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * View binding of tv_dialog_layout (the text dialog, TvRemoteFragment), in the order E builds it:
 * root, topMainBtn (the preview image), leftMainBtn (the close icon), tv_input_edit.
 */
class TvDialogLayoutBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val previewImage: ImageView,
    @JvmField val closeDialogIcon: ImageView,
    @JvmField val inputEdit: EditText
)
