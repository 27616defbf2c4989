package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import onboarding.OnboardingEndFragment
import onboarding.OnboardingPageFragment
import onboarding.OnboardingStartFragment

/** The onboarding pager's pages: start, middle and end, over viewpager2's fragment adapter. */
class OnboardingPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> OnboardingStartFragment()
        1 -> OnboardingPageFragment()
        else -> OnboardingEndFragment()
    }
}
