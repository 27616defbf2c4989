/*
 * Shows the middle onboarding page, with the second dot selected, the page illustration loaded
 * through Glide and a Next button that asks the hosting OnboardingScreen to advance. Unlike the
 * start and end pages, it sends no analytics event, and onScreenResume does nothing.
 */
package onboarding

import android.view.View
import base.BaseFragment
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.presentation.ui.activity.onboarding.OnboardingScreen
import databinding.FragmentOnboardingBinding
import extensions.onClick
import kotlinx.coroutines.CoroutineScope
class OnboardingPageFragment : BaseFragment(Unit) {
    override fun getLayoutResId(): Int = R.layout.fragment_onboarding
    private var binding: FragmentOnboardingBinding? = null

    override fun CoroutineScope.bindViews(contentView: View) {
        // The !! on illustration below relies on this assignment.
        binding = FragmentOnboardingBinding.bind(contentView)
        binding?.dot1?.setImageResource(R.drawable.dot_unselected)
        binding?.dot2?.setImageResource(R.drawable.dot_selected)
        binding?.dot3?.setImageResource(R.drawable.dot_unselected)
        com.bumptech.glide.Glide.with(requireActivity())
            .load(R.drawable.onboarding_page)
            .into(binding!!.illustration)
        binding?.title?.text = getString(R.string.onboarding_page_title)
        binding?.subtitle?.text = getString(R.string.onboarding_page_subtitle)
        binding?.nextButton?.let {
            it.text = getString(R.string.next)
            // Clicking throws ClassCastException if the host is not an OnboardingScreen.
            it.onClick(this) {
                (requireActivity() as OnboardingScreen).goToNextPage()
            }
        }
    }

    override fun CoroutineScope.onScreenResume() {

    }
}
