package app.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemBinding
import bindings.ActionButtonsBinding
import cardbindings.ItemDeviceBinding

/** A paired Bluetooth device's row. */
class PairedDeviceViewHolder(val binding: ItemDeviceBinding) : RecyclerView.ViewHolder(binding.rootView)

/** A newly found Bluetooth device's row. */
class ScannedDeviceViewHolder(val binding: ItemDeviceBinding) : RecyclerView.ViewHolder(binding.rootView)

/** A settings row (icon and title). */
class CategoryViewHolder(val binding: ActionButtonsBinding) : RecyclerView.ViewHolder(binding.rootView)

/** A language row; the adapter sets its binding after creating it. */
class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: ItemBinding
}
