/*
 * Draggable overlay bubble. The inflated MyBubbleLayout routes touches into dispatchTouch, either
 * through its own hooks when intercept is set or through a plain touch listener. dispatchTouch
 * records the window and finger positions on ACTION_DOWN and forwards down, move and up to
 * dragListener and then externalListener. moveTo relies on that ACTION_DOWN snapshot, since it
 * moves the window by the finger's offset from it and clamps the result vertically. In intercept
 * mode, dragging decides whether child views lose the event.
 */
package app.bubble

import android.annotation.SuppressLint
import android.graphics.Point
import android.graphics.PointF
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import app.dispatch.SharedStatement
import com.torrydo.floatingbubbleview.MyBubbleLayout
import kotlin.math.abs
import overlay.BubbleConfig
import overlay.ExternalListener
import position.PositionHelper
import ui.image.AppContext
import ui.image.DragCallback
import com.zalnovex.universal.tv.remote.R

/**
 * drag handling for the overlay bubble view. keeps
 * track of the touch / window positions so it can move the
 * window around, and tells the external listener about
 * every down, move and up event.
 */
class FloatingBubbleView(
    context: AppContext,
    intercept: Boolean,
    private val externalListener: ExternalListener? = null,
    uiAction: ((KeyEvent) -> Boolean)? = null,
    touchSlop: Float = 1f,
) :
    SharedStatement(
        context,
        createLayout(context, uiAction)
    ) {

    /**
     * window x/y and raw touch point captured on each ACTION_DOWN; moveTo measures every drag from
     * these.
     */
    private val downWindowPos = Point(0, 0)
    private val downTouchPos = PointF(0f, 0f)
    private val newPosition = Point(0, 0)

    private val halfScreenWidth =
        BubbleConfig.screen.metrics().screenSize().width / 2

    var positionHelper: PositionHelper? = null
    var dragging = false
    /**
     * when false, dispatchTouch drops ACTION_MOVE callbacks but still reports down and up.
     */
    private var moveEnabled = true
    var dragListener: DragCallback? = null

    init {
        val layout =
            target as MyBubbleLayout

        // once laid out, GestureExclusionListener marks a strip as wide as the bubble as a system
        // gesture exclusion area on API 29+.
        layout.viewTreeObserver
            .addOnGlobalLayoutListener(
                GestureExclusionListener(layout, layout)
            )

        if (intercept) {
            layout.doOnTouchEvent = { event ->
                dispatchTouch(this, event)
            }
            // returning true consumes the event so children don't get it. A move counts as a drag
            // once either axis passes touchSlop from the down point: with slop 1 and down at x
            // 100, a move to 101.5 sets dragging.
            layout.ignoreChildEvent = {
                when (it.action) {
                    MotionEvent.ACTION_DOWN -> dragging = false
                    MotionEvent.ACTION_MOVE -> {
                        if (abs(it.rawX - downTouchPos.x) > touchSlop ||
                            abs(it.rawY - downTouchPos.y) > touchSlop
                        ) dragging = true
                    }

                    MotionEvent.ACTION_UP -> dragging = false
                }
                dragging // consume the event if dragging
            }
        } else {
            // returning true keeps the view as the touch target, so it receives the following move
            // and up events.
            layout.setOnTouchListener { _, event ->
                dispatchTouch(this, event)
                true
            }
        }
    }

    fun moveTo(x: Float, y: Float) {
        // example: window down at (50, 200), finger down at (300, 400), finger now at (320, 380)
        // gives new position (70, 180).
        val moveX = x - downTouchPos.x
        val moveY = y - downTouchPos.y

        newPosition.x = downWindowPos.x + moveX.toInt()
        newPosition.y = downWindowPos.y + moveY.toInt()

        // vertical bounds relative to system & navigation bars
        val topInset = BubbleConfig.screen
            .metrics().statusBarInsets().let { it.bottom + it.top }

        val screenHeight =
            BubbleConfig.screen.metrics().screenSize().height
        val bottomInset =
            BubbleConfig.screen
                .metrics().navigationBarInsets().let { it.bottom + it.top }
        // lowest allowed y: with height 2400, status insets 80, navigation insets 120 and a 150
        // tall view, 2400 - 200 - 150 = 2050.
        val bottomLimit =
            screenHeight - (bottomInset + topInset) -
                    (target as View).height

        // y is pinned into 0..bottomLimit; x is left unclamped.
        if (newPosition.y < 0) {
            newPosition.y = 0
        } else if (newPosition.y > bottomLimit) {
            newPosition.y = bottomLimit
        }

        (state as WindowManager.LayoutParams).x =
            newPosition.x
        (state as WindowManager.LayoutParams).y =
            newPosition.y

        updateLayout()
    }

    /**
     * always throws, so nothing should ask this view for a query.
     */
    override fun createQuery(): String = throw UnsupportedOperationException("a window, not a statement")

    companion object {
        private fun createLayout(
            context: AppContext,
            uiAction: ((KeyEvent) -> Boolean)?,
        ): View {
            // inflated with no parent; uiAction, when given, becomes the layout's key event
            // handler, which requires the root view to be a MyBubbleLayout.
            @SuppressLint("InflateParams")
            val view = LayoutInflater.from(context)
                .inflate(
                    R.layout.overlay_bubble_layout,
                    null
                )
            uiAction?.let {
                (view as MyBubbleLayout)
                    .onDispatchKeyEvent = it
            }
            return view
        }

        fun dispatchTouch(
            d: FloatingBubbleView,
            event: MotionEvent,
        ) {
            // doesn't move the window itself; moveTo does that from the positions stored here.
            // Actions other than down, move and up, such as cancel, are ignored.
            when (event.action) {
                MotionEvent.ACTION_MOVE ->
                    if (d.moveEnabled) {
                        d.dragListener?.onMove(
                            event.rawX,
                            event.rawY
                        )

                        d.externalListener
                            ?.onMove(
                                event.rawX,
                                event.rawY
                            )
                    }

                MotionEvent.ACTION_DOWN -> {

                    d.downWindowPos.x =
                        (d.state as
                                WindowManager.LayoutParams).x
                    d.downWindowPos.y =
                        (d.state as
                                WindowManager.LayoutParams).y

                    d.downTouchPos.x = event.rawX
                    d.downTouchPos.y = event.rawY

                    d.dragListener?.onDown(
                        event.rawX,
                        event.rawY
                    )

                    d.externalListener
                        ?.onDown(event.rawX, event.rawY)
                }

                MotionEvent.ACTION_UP -> {
                    d.dragListener?.onUp(
                        event.rawX,
                        event.rawY
                    )

                    d.externalListener
                        ?.onUp(event.rawX, event.rawY)
                }
            }
        }
    }
}
