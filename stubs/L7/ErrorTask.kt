/* Stand-in for the billing wrapper bundled with the app (not served here): kind 0 tells the listener that the chosen offer does not exist. */
package L7

import billing.BillingError

class ErrorTask(private val connector: BillingClient2, @Suppress("UNUSED_PARAMETER") kind: Int) : Runnable {
    override fun run() {
        connector.listener?.onError(connector, BillingError(6, 99, "Selected offer index is invalid"))
    }
}
