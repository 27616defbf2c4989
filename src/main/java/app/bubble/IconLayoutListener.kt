package app.bubble

import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import overlay.BubbleConfig

/**
 * waits for the icon view to finish measuring,
 * then stores the owner's start and target
 * positions, places the window and shows the icon.
 */
class IconLayoutListener(
    private val root: ImageView,
    private val owner: DismissTargetView,
    private val icon: ImageView,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Waits for a measured size before reading the icon's width and height. Otherwise every
        // position below would be computed from zeros.
        if (
            root.measuredWidth <= 0 ||
            root.measuredHeight <= 0
        ) return

        root.viewTreeObserver
            .removeOnGlobalLayoutListener(this)

        with(icon) {

            owner.iconWidth = width
            owner.iconHeight = height

            // snap offset relative to the screen height
            owner.snapOffset =
                BubbleConfig.screen
                    .metrics().screenSize().height / 10

            // compute target position in screen coords
            owner.screenCenterX =
                BubbleConfig.screen.screenWidth() / 2

            // For example, a screen width of 1080 and an icon width of 200 give startX = 540 - 100
            // = 440.
            owner.halfWidth = owner.iconWidth / 2
            owner.halfHeight = owner.iconHeight / 2

            // center horizontally
            owner.startX =
                owner.screenCenterX -
                        owner.halfWidth

            // place at the bottom, above the
            // system/navigation insets and the
            // bottom margin
            val bottomInset =
                BubbleConfig.screen
                    .metrics().statusBarInsets().let {
                        it.bottom + it.top
                    } + BubbleConfig.screen
                    .metrics().navigationBarInsets().let {
                        it.bottom + it.top
                    }

            // For example, height 2400, insets 60 + 120, icon 200 and margin 100 give startY =
            // 1920 and targetY = 2020.
            owner.startY =
                BubbleConfig.screen
                    .metrics().screenSize().height -
                        bottomInset -
                        owner.iconHeight -
                        owner.bottomMargin

            // target point is the icon's center
            owner.targetX = owner.screenCenterX
            owner.targetY =
                owner.startY +
                        owner.halfHeight
            (owner.state
                    as WindowManager.LayoutParams)
                .let {
                    it.x = owner.startX
                    it.y = owner.startY
                }
            owner.updateLayout()
            // The icon becomes visible and ready only after the window has been moved to startX
            // and startY.
            owner.ready = true
            visibility = View.VISIBLE
        }
    }
}
