/* Stand-in for the bundled billing wrapper's Play Billing connection listener (not served here), as app.tasks.TaskDispatcher kind 3 reads it: client is the wrapper whose listener hears "Billing service: disconnected". */
package app.remote.tasks

import L7.BillingClient2

class BillingHolder(val client: BillingClient2)
