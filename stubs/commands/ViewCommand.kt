/* Stand-in for ViewPager2's accessibility page command (AccessibilityViewCommand) (not served here), as app.ads.bridge.DelegateWrapper calls it. */
package commands

import android.view.View

interface ViewCommand {
    fun onNextPageClick(view: View): Boolean
}
