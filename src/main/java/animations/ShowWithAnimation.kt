package animations

import android.view.View
import app.util.CoreHelpers

/** Shows this page and fades it in (CoreHelpers.fadeIn), then runs [onEnd]; the Roku remote's page switch. */
fun View.showWithAnimation(onEnd: () -> Unit) = CoreHelpers.fadeIn(apply { visibility = View.VISIBLE }, onEnd)
