package app.binding

import android.view.View
import androidx.viewbinding.ViewBindings

/** ViewBindings.findChildViewById as a plain View lookup, for screens that cast the result themselves or bind an include. */
object ViewLookup {
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById<View>(rootView, id)
}
