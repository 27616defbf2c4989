/*
 * Shows the first onboarding page, with the first dot selected, the start illustration loaded
 * through Glide and a Next button that moves the hosting OnboardingScreen on. onScreenResume
 * launches an OnboardingStart analytics event each time it is called.
 */
package onboarding

import analytics.AnalyticsEvent
import android.view.View
import base.BaseFragment
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.presentation.ui.activity.onboarding.OnboardingScreen
import databinding.FragmentOnboardingBinding
import extensions.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
class OnboardingStartFragment : BaseFragment(Unit) {

    private var binding: FragmentOnboardingBinding? = null

    override fun getLayoutResId(): Int = R.layout.fragment_onboarding

    override fun CoroutineScope.bindViews(
        contentView: View
    ) {
        binding = FragmentOnboardingBinding.bind(contentView)

        binding?.dot1?.setImageResource(R.drawable.dot_selected)
        binding?.dot2?.setImageResource(R.drawable.dot_unselected)
        binding?.dot3?.setImageResource(R.drawable.dot_unselected)

        com.bumptech.glide.Glide.with(requireActivity())
            .load(R.drawable.onboarding_start)
            .into(binding!!.illustration)

        binding?.title?.text = getString(R.string.onboarding_start_title)
        binding?.subtitle?.text = getString(R.string.onboarding_start_subtitle)

        binding?.nextButton?.let {
            it.text = getString(R.string.next)
            // Clicking throws ClassCastException if the host is not an OnboardingScreen.
            it.onClick(this) {
                (requireActivity() as OnboardingScreen).goToNextPage()
            }
        }
    }

    override fun CoroutineScope.onScreenResume() {
        // There is no once-only flag like the end page's, so every call sends another event. It
        // runs in a fresh IO scope, so it outlives the screen.
        CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(requireContext(), "OnboardingStart", null) as suspend CoroutineScope.() -> Unit)
    }
}
