package app.ui.layout

import androidx.viewpager2.widget.ViewPager2
import app.mediator.FragmentMediator

/** Places a page's fragment once its container is laid out in a parent. */
typealias LayoutAttachListener = DeferredAttachListener

/** On page changes, updates the pages' max lifecycle. */
class PageCallback(val mediator: FragmentMediator) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        mediator.updateFragmentMaxLifecycle(false)
    }

    override fun onPageSelected(position: Int) {
        mediator.updateFragmentMaxLifecycle(false)
    }
}
