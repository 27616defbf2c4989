package common

/** The shared dialog helpers, under the name the main screen's dialog listeners use. */
typealias DialogUtils = app.dialog.DialogUtils
