package model

/** A row of the connect screen's found-TV list (AppListAdapter view type 1): the device. */
typealias CategoryItem = DeviceInfo
