package keys

/** The disconnect dialog's binding marker, under the name the back handler uses. */
typealias ActionKeyProvider = app.input.ActionKeyProvider
