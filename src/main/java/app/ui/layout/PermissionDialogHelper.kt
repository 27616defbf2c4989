package app.ui.layout

/** The pairing-code dialog's holder, under the name the pairing Cancel button uses (one dialog, utils.PermissionUtils). */
typealias PermissionDialogHelper = utils.PermissionUtils
