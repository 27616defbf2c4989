package app.openad

/**
 * One app-open ad flow of RemoteApp (kind 3): created when the app comes to the foreground, released
 * when the ad is over, skipped or timed out. At most one flow is open at a time.
 */
class AppOpenAdFlow(@Suppress("UNUSED_PARAMETER") kind: Int) {
    init {
        current = this
    }

    companion object {
        /** The open flow, or null once it is released. */
        @JvmStatic
        var current: AppOpenAdFlow? = null
            private set

        @JvmStatic
        fun release() {
            current = null
        }
    }
}
