package app.ui.main

/** The AppCompat alert dialog builder, under the name the update handler uses. */
typealias AlertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder
