package app.tv

import android.app.Dialog
import app.dialog.DialogUtils

/*
 * The dismiss-only listeners' other dialog holders (DismissDialogClickListener kinds 1 and 2). Nothing in
 * the app builds a dialog of its own for them, so they are the one shared dialog the app creates.
 */
val nav.ActivityNav.dialog: Dialog get() = DialogUtils.dialog

val j1.FlowCollector.dialog: Dialog get() = DialogUtils.dialog
