package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view with this id under root's children (ViewBindings.findChildViewById, arguments swapped). */
fun findChildView(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)
