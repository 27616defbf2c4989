package app.menu

/** androidx.core's SupportMenuItem, under the name app/receiver/ReceiverBinding.kt checks for. */
typealias CompatMenuItem = androidx.core.internal.view.SupportMenuItem
