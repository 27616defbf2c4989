/* Stand-in for Google Mobile Ads' screen-state receiver under its shrunk name (not served here), as app.receiver.ReceiverRegistry builds it. */
package support

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.receiver.ReceiverRegistry

class ReceiverAction(val registry: ReceiverRegistry, val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
    }
}
