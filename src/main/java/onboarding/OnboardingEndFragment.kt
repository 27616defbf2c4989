/*
 * Shows the last of three onboarding pages, with the third dot selected, the end illustration
 * loaded through Glide and a Continue button that asks the hosting OnboardingScreen to advance. On
 * the first start of any instance in the process, it sends an OnboardingEnd analytics event.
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
class OnboardingEndFragment : BaseFragment(Unit) {

    private var binding: FragmentOnboardingBinding? = null
    override fun getLayoutResId(): Int = R.layout.fragment_onboarding

    override fun onStart() {
        super.onStart()

        // The flag is set before launching, so later starts, even on new instances, skip the
        // event.
        if (!endEventSent) {
            endEventSent = true
            // A fresh IO scope is used, so the event is not cancelled with this fragment.
            CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(requireContext(), "OnboardingEnd", null) as suspend CoroutineScope.() -> Unit)
        }
    }

    override fun CoroutineScope.bindViews(
        contentView: View
    ) {
        binding = FragmentOnboardingBinding.bind(contentView)

        binding?.dot1?.setImageResource(R.drawable.dot_unselected)
        binding?.dot2?.setImageResource(R.drawable.dot_unselected)
        binding?.dot3?.setImageResource(R.drawable.dot_selected)

        com.bumptech.glide.Glide.with(requireActivity())
            .load(R.drawable.onboarding_end)
            .into(binding!!.illustration)

        binding?.title?.text = getString(R.string.onboarding_end_title)
        binding?.subtitle?.text = getString(R.string.onboarding_end_subtitle)

        binding?.nextButton?.let {
            it.text = getString(R.string.continue_)
            // Clicking throws ClassCastException if the host is not an OnboardingScreen.
            it.onClick(this) {
                (requireActivity() as OnboardingScreen).goToNextPage()
            }
        }
    }

    override fun CoroutineScope.onScreenResume() {

    }

    companion object {
        // Static, so the end event is logged at most once per process.
        var endEventSent = false
    }
}
