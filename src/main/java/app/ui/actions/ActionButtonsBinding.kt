package app.ui.actions

/** The found-TV row's binding, as its holder (app.list.FoundTvViewHolder) names it. */
typealias ActionButtonsBinding = cardbindings.ItemDeviceBinding
