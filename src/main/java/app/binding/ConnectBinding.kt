package app.binding

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The Android TV remote screen's binding as the recovered action classes name it (they only read its root);
 * the screen's full binding, databinding.ScreenRemoteControlBinding, is one.
 */
open class ConnectBinding(@JvmField val root: ConstraintLayout)
