package host

/** The activity a screen observer captured (the connect screen's host, for the pairing-code dialog). */
typealias HostActivity = androidx.fragment.app.FragmentActivity
