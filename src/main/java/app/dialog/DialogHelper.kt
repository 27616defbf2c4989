package app.dialog

/** The shared dialog holder DialogUtils.dialog (the only one the app creates), as DialogDismissListener kind 1 names it. */
typealias DialogHelper = DialogUtils
