/* Stand-in for floating-bubble-view (io.github.torrydo) ExpandableBubbleService, the bubble service base, under
   its shrunk name (not served here), as MyServiceKt and ConnectionNotificationService call it. Built on the
   project's own copies of the library's window pieces (app/bubble/FloatingBubbleView, DismissTargetView). */
package ui.image

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.bubble.DismissTargetView
import app.bubble.FloatingBubbleView
import overlay.BubbleConfig
import overlay.ExternalListener

/**
 * A service that shows a draggable bubble over other apps and, in its place, an expanded view (the menu).
 * Subclasses describe them in [createBubbleConfig] and [createMenuConfig] (null: none) and post their
 * foreground notification in [showForegroundNotification], which runs in [onCreate].
 *
 * Bubble ([ImageState]): [ImageState.primaryView] is the bubble, [ImageState.anchorPoint] its start,
 * [ImageState.secondaryView] the close target shown at the bottom while it is dragged,
 * [ImageState.width] the distance (px) from the target's centre that counts as a drop on it,
 * [ImageState.height] the target's bottom margin (dp), [ImageState.enabled] snaps the bubble to the nearest
 * side when let go, [ImageState.selectedIndex] a window-animation style, [ImageState.callback] is told of
 * every finger down, move and up. Dropping the bubble on the close target stops the service.
 *
 * Menu ([ViewInfo]): [ViewInfo.view] is shown at [ViewInfo.position], full width when [ViewInfo.ready],
 * draggable when [ViewInfo.dirty]; key events go to [ViewInfo.config] first.
 */
abstract class AppContext : Service() {

    private var bubbleConfig: ImageState? = null
    private var menuConfig: ViewInfo? = null

    private var bubble: FloatingBubbleView? = null
    private var closeTarget: DismissTargetView? = null
    private var menu: FloatingBubbleView? = null

    private var bubbleShown = false
    private var closeShown = false
    private var menuShown = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        BubbleConfig.screen.init(this)
        showForegroundNotification()
    }

    abstract fun createBubbleConfig(): ImageState?

    abstract fun createMenuConfig(): ViewInfo?

    /** Posts the service's ongoing notification (startForeground); called once from [onCreate]. */
    open fun showForegroundNotification() {}

    /** Shows the bubble in place of the menu (the library's minimize()). */
    fun initBubble() {
        hideMenu()
        showBubble()
    }

    /** Shows the menu in place of the bubble (the library's expand()). */
    fun proceed() {
        val config = menuConfig ?: createMenuConfig()?.also { menuConfig = it } ?: return
        hideBubble()
        val view = menu ?: createMenu(config).also { menu = it }
        if (!menuShown) {
            view.attach()
            menuShown = true
        }
    }

    /** The bubble tap of a user who is never counted: opens the menu at once. */
    fun hideRemoteNotification() = proceed()

    /** The menu's close button: back to the bubble. */
    fun togglePanel() = initBubble()

    /** The back key while the menu is shown: back to the bubble. */
    fun handleBackPressed() = initBubble()

    /** Takes every bubble window off the screen. */
    fun removeAll() {
        hideMenu()
        hideBubble()
    }

    override fun onDestroy() {
        removeAll()
        super.onDestroy()
    }

    private fun showBubble() {
        val config = bubbleConfig ?: createBubbleConfig()?.also { bubbleConfig = it } ?: return
        val view = bubble ?: createBubble(config).also { bubble = it }
        if (!bubbleShown) {
            view.attach()
            bubbleShown = true
        }
    }

    private fun hideBubble() {
        hideCloseTarget()
        if (bubbleShown) {
            bubble?.detach()
            bubbleShown = false
        }
    }

    private fun hideMenu() {
        if (menuShown) {
            menu?.detach()
            menuShown = false
        }
    }

    private fun hideCloseTarget() {
        if (closeShown) {
            closeTarget?.detach()
            closeShown = false
        }
    }

    private fun createBubble(config: ImageState): FloatingBubbleView {
        val view = FloatingBubbleView(this, true, CallbackListener(config))
        config.primaryView?.let { addChild(view, it) }
        overlayParams(view, focusable = false, start = config.anchorPoint, style = config.selectedIndex)
        view.dragListener = BubbleDrag(view, config)
        config.secondaryView?.let {
            closeTarget = DismissTargetView(this, it, config.width, behavior.BubbleConfig.dp(config.height))
        }
        return view
    }

    private fun createMenu(config: ViewInfo): FloatingBubbleView {
        val keyAction = config.config
        val onKey: ((KeyEvent) -> Boolean)? =
            if (keyAction == null) null else { event -> keyAction.invoke(event) as? Boolean ?: false }
        val view = FloatingBubbleView(this, true, null, onKey)
        config.view?.let { addChild(view, it) }
        val params = overlayParams(view, focusable = true, start = config.position, style = config.index)
        if (config.ready) params.width = WindowManager.LayoutParams.MATCH_PARENT
        if (config.dirty) view.dragListener = MenuDrag(view)
        return view
    }

    private fun addChild(window: FloatingBubbleView, child: View) {
        (child.parent as? ViewGroup)?.removeView(child)
        (window.target as ViewGroup).addView(child)
    }

    private fun overlayParams(
        window: FloatingBubbleView,
        focusable: Boolean,
        start: Point?,
        style: Int?,
    ): WindowManager.LayoutParams {
        val params = window.state as WindowManager.LayoutParams
        params.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION")
            WindowManager.LayoutParams.TYPE_PHONE
        }
        // The menu takes key focus (for the back key) but lets touches outside it through; the bubble
        // never takes focus.
        params.flags = if (focusable) {
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        } else {
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        }
        params.format = PixelFormat.TRANSLUCENT
        params.gravity = Gravity.TOP or Gravity.LEFT
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.x = start?.x ?: 0
        params.y = start?.y ?: 0
        if (style != null) params.windowAnimations = style
        return params
    }

    /** Passes the finger events to the bubble config's callback. */
    private class CallbackListener(private val config: ImageState) : ExternalListener {
        override fun onDown(x: Float, y: Float) {
            config.callback?.onFingerDown(x, y)
        }

        override fun onMove(x: Float, y: Float) {
            config.callback?.onFingerMove(x, y)
        }

        override fun onUp(x: Float, y: Float) {
            config.callback?.onFingerUp(x, y)
        }
    }

    /** The bubble follows the finger; while it is dragged the close target shows; dropped on it, the service stops. */
    private inner class BubbleDrag(
        private val view: FloatingBubbleView,
        private val config: ImageState,
    ) : DragCallback {
        override fun onDown(x: Float, y: Float) {}

        override fun onMove(x: Float, y: Float) {
            view.moveTo(x, y)
            if (view.dragging && !closeShown && closeTarget != null) {
                closeTarget?.attach()
                closeShown = true
            }
        }

        override fun onUp(x: Float, y: Float) {
            val target = closeTarget
            if (closeShown && target != null) {
                val dropped = target.ready && target.isOverTarget(x, y)
                hideCloseTarget()
                if (dropped) {
                    removeAll()
                    stopSelf()
                    return
                }
            }
            if (config.enabled) snapToSide(view)
        }
    }

    /** The menu follows the finger. */
    private class MenuDrag(private val view: FloatingBubbleView) : DragCallback {
        override fun onDown(x: Float, y: Float) {}

        override fun onMove(x: Float, y: Float) {
            view.moveTo(x, y)
        }

        override fun onUp(x: Float, y: Float) {}
    }

    private fun snapToSide(view: FloatingBubbleView) {
        val params = view.state as WindowManager.LayoutParams
        val width = (view.target as View).width
        val screenWidth = BubbleConfig.screen.screenWidth()
        params.x = if (params.x + width / 2 < screenWidth / 2) 0 else screenWidth - width
        view.updateLayout()
    }
}
