package host

/** The AppCompat activity that hosts the app's screens. */
typealias HostActivity = androidx.appcompat.app.AppCompatActivity
