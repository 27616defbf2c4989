/* Stand-in for the billing wrapper bundled with the app (not served here): kind 0 tells the listener that a product id is unknown. */
package L7

import billing.BillingError

class ProductLookupTask(private val connector: BillingClient2, private val productId: String, @Suppress("UNUSED_PARAMETER") kind: Int) : Runnable {
    override fun run() {
        connector.listener?.onError(connector, BillingError(3, 99, "The product id: $productId doesn't seem to exist on Play Console"))
    }
}
