/*
 * Backs a RecyclerView where every row is the same kind, chosen by viewType: streaming apps, found
 * TVs, paired or scanned Bluetooth devices, or settings. onCreateViewHolder inflates that kind's
 * layout and wraps it in the matching holder. onBindViewHolder then casts the holder and
 * items[position] back to those same types, so a viewType that does not fit the item list fails
 * with a ClassCastException. Binding fills in the label and, for most kinds, an icon, then starts
 * a main-thread coroutine that registers a click handler passing the row's item to listener.
 * items, context and listener are only set by a secondary constructor, which must run before the
 * adapter is attached.
 */
package app.list

import com.zalnovex.universal.tv.remote.R
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.DispatchLambda
import app.dispatch.UiActionLambda
import bindings.ActionButtonsBinding
import cardbindings.ItemDeviceBinding
import clicks.ClickActions
import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import images.showTvIcon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.DeviceInfo
import model.SettingItem
import model.StreamingApp
import androidx.viewbinding.ViewBindings

/**
 * viewType fixes one layout and item type for every row: 0 StreamingApp, 1 DeviceInfo, 2 and 3
 * BluetoothDevice, any other SettingItem. With only this constructor, items, listener and context
 * stay uninitialized.
 */
class AppListAdapter(val viewType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Uses view type 0, so items must hold StreamingApp entries.
     */
    constructor(context: Context, items: ArrayList<out Any>, listener: DispatchLambda) : this(0) {
        this.items = items
        this.context = context
        this.listener = listener

    }

    /**
     * Uses view type 4, the SettingItem branch.
     */
    constructor(context: Context, items: ArrayList<out Any>, listener: UiActionLambda) : this(4) {
        this.items = items
        this.context = context
        this.listener = listener
    }

    /**
     * Keeps the list that was passed in, and rows are read from it by position at bind time.
     */
    lateinit var items: List<Any>
    /**
     * Called with the clicked row's item, which may be a StreamingApp, DeviceInfo, BluetoothDevice
     * or SettingItem, depending on viewType.
     */
    lateinit var listener: Function1<Any, Any?>

    lateinit var context: Context
    /**
     * Every branch returns items.size, and the casts in branch 0 and the else branch only change
     * the static element type.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> {
                (items as ArrayList<StreamingApp>).size

            }

            1 -> {
                items.size
            }

            2 -> {
                items.size
            }

            3 -> {
                items.size
            }

            else -> {
                (items as ArrayList<SettingItem>).size
            }
        }
    }

    /**
     * The viewType parameter is not used here. getItemViewType is not overridden, so the default
     * returns 0 for every row, and the adapter's own viewType picks the layout instead.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return when (this.viewType) {
            0 -> {
                // Inflate the row and bind its views, failing on the first missing one.
                val view = LayoutInflater.from(context).inflate(R.layout.item_streaming_app, parent, false)
                // missingId follows the lookup in progress, so the exception names the first view
                // that was not found. For example, if app_icon is present but app_name is not, the
                // message names app_name.
                var missingId = R.id.app_icon
                val icon = ViewBindings.findChildViewById(view, R.id.app_icon) as ImageView?
                if (icon != null) {
                    missingId = R.id.app_name
                    val title = ViewBindings.findChildViewById(view, R.id.app_name) as TextView?
                    if (title != null) {
                        val binding = ActionButtonsBinding(view as LinearLayout, icon, title, 2)
                        return AppItemViewHolder(binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            1 -> {
                val binding = ItemDeviceBinding.inflate(
                    LayoutInflater.from(context),
                    parent
                )
                // View types 1, 2 and 3 all inflate the same ItemDeviceBinding, and only the
                // holder class wrapping it differs.
                FoundTvViewHolder(binding)
            }

            2 -> {
                val binding =
                    ItemDeviceBinding.inflate(
                        LayoutInflater.from(context),
                        parent
                    )
                PairedDeviceViewHolder(binding)
            }

            3 -> {
                val binding =
                    ItemDeviceBinding.inflate(
                        LayoutInflater.from(context),
                        parent
                    )
                ScannedDeviceViewHolder(binding)
            }

            else -> {
                // Inflate the row and bind its views, failing on the first missing one.
                val view = LayoutInflater.from(context).inflate(R.layout.item_setting, parent, false)
                // The arrow view is only checked for presence and is not kept in the binding. Only
                // the icon and title reach CategoryViewHolder.
                var missingId = R.id.setting_arrow
                if ((ViewBindings.findChildViewById(view, R.id.setting_arrow) as ImageView?) != null) {
                    missingId = R.id.setting_icon
                    val icon = ViewBindings.findChildViewById(view, R.id.setting_icon) as ImageView?
                    if (icon != null) {
                        missingId = R.id.setting_title
                        val title = ViewBindings.findChildViewById(view, R.id.setting_title) as TextView?
                        if (title != null) {
                            val binding = ActionButtonsBinding(view as ConstraintLayout, icon, title, 3)
                            return CategoryViewHolder(binding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }


    }

    /**
     * The MissingPermission suppression covers reading BluetoothDevice.name in branches 2 and 3.
     * On recent Android versions, that read needs the Bluetooth connect permission at runtime.
     */
    @SuppressLint("MissingPermission", "SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        when (this.viewType) {
            0 -> {
                val appItemViewHolder = holder as AppItemViewHolder
                val item = items[position] as StreamingApp
                val binding = appItemViewHolder.binding
                // Glide loads item.iconRes into the row's icon, and the label is resolved from the
                // string resource labelRes.
                Glide.with(context).load(item.iconRes).into(binding.imageView as ImageView)
                (binding.textView as TextView).setText(context.getString(item.labelRes))
                // Attach the click handler from the main dispatcher.
                CoroutineScope(Dispatchers.Main).launch {
                    // The lambda captures the item read for this position. The launched
                    // coroutine's scope is passed to ClickActions.onClick together with the row's
                    // view.
                    ClickActions.onClick(appItemViewHolder.itemView, this, { listener(item) }, 14)
                }
            }

            1 -> {
                // FoundTvViewHolder pairs with view type 1 in onCreateViewHolder.
                val itemViewHolder = holder as FoundTvViewHolder
                // Found-TV rows set only the name text and leave the icon as inflated, unlike the
                // Bluetooth branches.
                val item = items[position] as DeviceInfo
                (itemViewHolder.binding.textView as MaterialTextView).text = item.name
                CoroutineScope(Dispatchers.Main).launch {
                    ClickActions.onClick(itemViewHolder.itemView, this, { listener(item) }, 14)
                }
            }

            2 -> {
                val holders = holder as PairedDeviceViewHolder
                // BluetoothDevice.name can be null, and assigning null text to a TextView shows it
                // empty.
                val item = items[position] as BluetoothDevice
                (holders.binding.textView as MaterialTextView).text = item.name
                (holders.binding.imageView as ImageView).showTvIcon()
                CoroutineScope(Dispatchers.Main).launch {
                    ClickActions.onClick(holders.itemView, this, { listener(item) }, 14)
                }

            }

            3 -> {
                val holders = holder as ScannedDeviceViewHolder
                val item = items[position] as BluetoothDevice
                (holders.binding.textView as MaterialTextView).text = item.name
                (holders.binding.imageView as ImageView).showTvIcon()
                CoroutineScope(Dispatchers.Main).launch {
                    ClickActions.onClick(holders.itemView, this, { listener(item) }, 14)
                }
            }

            else -> {

                // The settings branch mirrors branch 0 but uses the CategoryViewHolder built in
                // the else branch of onCreateViewHolder.
                val categoryViewHolder = holder as CategoryViewHolder
                val item = items[position] as SettingItem
                val binding = categoryViewHolder.binding
                Glide.with(context).load(item.iconRes).into(binding.imageView as ImageView)
                (binding.textView as TextView).setText(context.getString(item.labelRes))
                CoroutineScope(Dispatchers.Main).launch {
                    ClickActions.onClick(categoryViewHolder.itemView, this, { listener(item) }, 14)
                }
            }
        }


    }


}
