package app.remote.tasks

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
