package runnables

/**
 * The follow-up that the Roku device-info callback (DelegateWrapper kind 21) posts after sending
 * POWER_ON, picked by [kind]. The first commit holds no body for kind 29, so running it does
 * nothing.
 */
class ActionRunnable(@JvmField val kind: Int) : Runnable {
    override fun run() {
    }
}
