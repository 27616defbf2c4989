package app.ui.layout

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout

/** View binding of next_up_view (the voice-search overlay, TvHomeFragment). */
class TvHomeBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val backgroundView: ImageView,
    @JvmField val closeDialogIcon: ImageView
)
