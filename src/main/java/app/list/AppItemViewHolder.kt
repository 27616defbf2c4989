/*
 * Holds a row's binding and uses its root LinearLayout as the holder's item view.
 */
package app.list

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import bindings.ActionButtonsBinding

class AppItemViewHolder(val binding: ActionButtonsBinding) : RecyclerView.ViewHolder(binding.rootView as LinearLayout)
