package tasks

/** The in-app update info handler: `UiActionLambda` kind 8 starts an available update. */
typealias UpdateResultHandler = app.dispatch.UiActionLambda
