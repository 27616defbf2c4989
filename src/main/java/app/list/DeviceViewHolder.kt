/*
 * Holds a card's ItemBinding, using its first view, a MaterialCardView, as item view.
 */
package app.list

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemBinding
import com.google.android.material.card.MaterialCardView

class DeviceViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.first as MaterialCardView)
