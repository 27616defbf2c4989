package app.ui.actions

/** The found-TV row's binding, as its holder (app.list.ItemViewHolder) names it. */
typealias ActionButtonsBinding = cardbindings.ItemDeviceBinding
