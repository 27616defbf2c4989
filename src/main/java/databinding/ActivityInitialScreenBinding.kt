package databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zalnovex.universal.tv.remote.R

/** View binding of the splash layout (activity_initial_screen). */
class ActivityInitialScreenBinding private constructor(
    private val root: View,
    val progressBar: ProgressBar,
    val bannerAd: View,
    val progressContainer: LinearLayout,
    val continueContainer: LinearLayout,
    val textView11: TextView,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View): ActivityInitialScreenBinding = ActivityInitialScreenBinding(
            view,
            view.findViewById(R.id.progressBar),
            view.findViewById(R.id.bannerAd),
            view.findViewById(R.id.progressContainer),
            view.findViewById(R.id.continueContainer),
            view.findViewById(R.id.textView11),
        )
    }
}
