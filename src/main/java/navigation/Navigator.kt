package navigation

/** The back handler's enabled-changed callback. */
typealias Navigator = () -> Unit
