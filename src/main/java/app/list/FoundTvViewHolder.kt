/*
 * Holds an ActionButtonsBinding and uses its first view, cast to ConstraintLayout, as item view.
 */
package app.list

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.actions.ActionButtonsBinding

class FoundTvViewHolder(val binding: ActionButtonsBinding) : RecyclerView.ViewHolder(binding.first as ConstraintLayout)
