package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalnovex.universal.tv.remote.R

/** View binding of an onboarding page (fragment_onboarding): the three page dots, the picture, the texts and the next button. */
class FragmentOnboardingBinding private constructor(
    val root: View,
    val dot1: ImageView,
    val dot2: ImageView,
    val dot3: ImageView,
    val illustration: ImageView,
    val title: TextView,
    val subtitle: TextView,
    val nextButton: TextView,
) {
    companion object {
        @JvmStatic
        fun bind(view: View): FragmentOnboardingBinding = FragmentOnboardingBinding(
            view, view.findViewById(R.id.dot1), view.findViewById(R.id.dot2), view.findViewById(R.id.dot3),
            view.findViewById(R.id.illustration), view.findViewById(R.id.title), view.findViewById(R.id.subtitle),
            view.findViewById(R.id.nextButton),
        )
    }
}
