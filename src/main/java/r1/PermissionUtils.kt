package r1

/** The pairing-code dialog's holder, under the name the pairing OK button uses (one dialog, utils.PermissionUtils). */
typealias PermissionUtils = utils.PermissionUtils
