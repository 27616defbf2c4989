package app.dispatch

/** The capture-free continuation run after the Bluetooth remote's connected-state interstitial (kind 10): nothing left to do. */
typealias ShowAdAction = IntActionRunnable
