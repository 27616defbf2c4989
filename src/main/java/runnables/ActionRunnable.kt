package runnables

/**
 * The follow-up that the Roku device-info callback (DelegateWrapper kind 21) posts after sending
 * POWER_ON, picked by [kind]. Kind 29 has no body, so running it does nothing.
 */
class ActionRunnable(@JvmField val kind: Int) : Runnable {
    override fun run() {
    }
}
