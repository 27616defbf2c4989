package views

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The recent-remotes screen's status panel (the loading_layout include, databinding.LayoutLoadingBinding) as
 * its Java coroutine bodies read it (HideLayoutLambda, HideLayoutOnScreenLambda,
 * ShowLayoutAndTextLambda): fields constraintLayout (the panel's root) and statusText.
 */
class RecentRemotesStatusPanel(binding: databinding.LayoutLoadingBinding) {
    @JvmField
    val constraintLayout: ConstraintLayout = binding.constraintLayout

    @JvmField
    val statusText: TextView = binding.statusText
}
