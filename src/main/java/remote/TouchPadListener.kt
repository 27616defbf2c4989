package remote

/** The remote screen's touchpad listener is the d-pad gesture listener of the recovered actions. */
typealias TouchPadListener = app.remote.actions.DirectionPadListener
