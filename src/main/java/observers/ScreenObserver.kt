package observers

/** The connect screen's observers: CallbackDispatcher type 3 (connection state) and 4 (native ad). */
typealias ScreenObserver = app.ui.callbacks.CallbackDispatcher
