package jobs

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertTrue

/** A finger's tap: DOWN and UP dispatched to the view's window root at the view's middle, so a hidden, covered or empty control fails. */
fun fingerTap(view: View) {
    assertTrue("$view is not shown", view.isShown && view.width > 0 && view.height > 0)
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    touch(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f)
}

/** DOWN and UP at (x, y) of [root]; true when something in it took the touch. */
fun touch(root: View, x: Float, y: Float): Boolean {
    val t = SystemClock.uptimeMillis()
    val down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0)
    val taken = root.dispatchTouchEvent(down)
    root.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0))
    return taken
}
