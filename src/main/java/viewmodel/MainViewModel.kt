package viewmodel

/** The Roku remote's view model is the recent-remotes one (RokuSendConnectEvent records the Roku with it). */
typealias MainViewModel = app.melletra.MelleTraViewModel
