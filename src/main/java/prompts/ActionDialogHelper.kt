package prompts

/** The shared dialog holder DialogUtils.dialog, as DialogClickHandler kind 6 (run the action, then dismiss) names it. */
typealias ActionDialogHelper = app.dialog.DialogUtils
