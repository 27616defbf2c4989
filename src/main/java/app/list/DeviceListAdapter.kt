/*
 * Binds a list of recent remotes to cards inflated from item_last_remote, each showing a
 * connection-type icon, the remote's name and two clickable images. onCreateViewHolder finds the
 * card's four required child views and wraps them in an ItemBinding held by a DeviceViewHolder,
 * and onBindViewHolder fills that binding for one list entry. Both click targets get a
 * RemoteClickListener for the same remote and adapter, told apart only by a 0 or 1 argument.
 * Because list is a var it can be swapped whole, and the item count always follows its current
 * size.
 */
package app.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.entity.RecentRemote as MelleTra
import app.ui.binding.ItemBinding
import app.ui.navigation.ItemClickHandler
import app.ui.navigation.ScreenEventHandler
import com.zalnovex.universal.tv.remote.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import androidx.viewbinding.ViewBindings

class DeviceListAdapter(
    val context: Context, var list: List<MelleTra>,
    val onItemClick: ItemClickHandler, val onDeleteItemClick: ScreenEventHandler
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val viewHolder2: DeviceViewHolder = viewHolder as DeviceViewHolder
        val melleTra = list[i]
        // Only the exact connectionType "bluetooth_tv" gets the TV icon; every other value falls
        // back to the Wi-Fi icon.
        val binding = viewHolder2.binding
        (binding.third as ImageView).setImageResource(
            if (melleTra.connectionType == "bluetooth_tv") R.drawable.tv_icon else R.drawable.wifi_icon
        )
        (binding.fourth as MaterialTextView).text = melleTra.name
        (binding.fifth as ImageView).setOnClickListener(RemoteClickListener(this, melleTra, 0))
        (binding.second as ImageView).setOnClickListener(RemoteClickListener(this, melleTra, 1))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflate: View =
            LayoutInflater.from(context).inflate(R.layout.item_last_remote, viewGroup, false)
        // i2 holds the id of the child being looked up, so a failed lookup names that view in the
        // exception below; for example, if choosenTvImage is found but deleteWifi is not, i2
        // becomes deleteWifi's id.
        var i2 = R.id.choosenTvImage
        val imageView: ImageView? = ViewBindings.findChildViewById(inflate, R.id.choosenTvImage) as ImageView?
        if (imageView != null) {
            val i3 = R.id.deleteWifi
            val imageView2: ImageView? = ViewBindings.findChildViewById(inflate, R.id.deleteWifi) as ImageView?
            if (imageView2 != null) {
                val i4 = R.id.device_name
                val materialTextView =
                    ViewBindings.findChildViewById(inflate, R.id.device_name) as MaterialTextView?
                if (materialTextView != null) {
                    val i5 = R.id.view_details
                    val imageView3: ImageView? = ViewBindings.findChildViewById(inflate, R.id.view_details) as ImageView?
                    if (imageView3 != null) {
                        // Reached only when all four children exist; the root is cast to
                        // MaterialCardView, so any other root type fails with ClassCastException
                        // instead.
                        return DeviceViewHolder(
                            ItemBinding(
                                inflate as MaterialCardView,
                                imageView,
                                imageView2,
                                materialTextView,
                                imageView3,
                                1
                            )
                        )
                    }
                    i2 = i5
                } else {
                    i2 = i4
                }
            } else {
                i2 = i3
            }
        }
        // Every failed lookup falls through to here, and getResourceName turns the stored id into
        // a readable resource name for the message.
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(i2))
    }


}
