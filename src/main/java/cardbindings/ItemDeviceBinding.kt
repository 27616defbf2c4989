package cardbindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView
import com.zalnovex.universal.tv.remote.R

/**
 * View binding of a device-list row (item_device): the root (also read as first), the icon and the
 * name. Also named app.ui.actions.ActionButtonsBinding by the found-TV row's holder.
 */
class ItemDeviceBinding(val rootView: ConstraintLayout, val imageView: ImageView, val textView: MaterialTextView) : ViewBinding {
    override fun getRoot(): View = rootView

    val first: ConstraintLayout get() = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ItemDeviceBinding = ItemDeviceBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.item_device_icon),
            view.findViewById(R.id.item_device_name),
        )

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean = false): ItemDeviceBinding {
            val view = inflater.inflate(R.layout.item_device, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }
    }
}
