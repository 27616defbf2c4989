package app.callbacks

/** The apps grid's click (AppItemClickListener(2)) is DispatchLambda case 2: send the app link to the TV. */
typealias AppItemClickListener = app.dispatch.DispatchLambda
