package app.menu.impl

/** AppCompat's MenuItemWrapperICS, under the name app/receiver/ReceiverBinding.kt builds. */
typealias MenuItemWrapper = androidx.appcompat.view.menu.MenuItemWrapperICS
