package nav

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

/** Screen helpers: a screen's back or exit action, and the bubble's icon view. */
object ActivityNav {
    @JvmStatic
    fun navigate(activity: Activity, action: () -> Any?) {
        if (!activity.isFinishing) action()
    }

    /** A new ImageView showing the drawable [drawableRes], sized to it. */
    @JvmStatic
    fun findView(context: Context, drawableRes: Int): ImageView {
        val view = ImageView(context)
        view.setImageResource(drawableRes)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }
}
