package app.remote.tasks

import L7.BillingClient2
import billing.PurchaseInfo

class PurchaseCheckTask(
    val owner: BillingClient2,
    val purchase: PurchaseInfo?,
    val mode: Int,
): Runnable {
    override fun run() {
        // neither purchase event needs further work here
        if (mode == 0) {

        }
        else {

        }
    }
}
