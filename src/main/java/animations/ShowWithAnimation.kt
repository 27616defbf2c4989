package animations

import android.view.View
import app.util2.CoreHelpers

/** Fades this page in (CoreHelpers.fadeIn), then runs [onEnd]; the Roku remote's page switch. */
fun View.showWithAnimation(onEnd: () -> Unit) = CoreHelpers.fadeIn(this, onEnd)
