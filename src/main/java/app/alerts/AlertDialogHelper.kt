package app.alerts

/**
 * The "enable permissions" dialog's holder (app.dialog.DialogUtils.dialog), under the name its Continue
 * button (DialogDismissListener kind 2) dismisses.
 */
typealias AlertDialogHelper = app.dialog.DialogUtils
