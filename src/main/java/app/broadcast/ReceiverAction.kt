package app.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.receiver.ReceiverBinding

/** The broadcast receiver a ReceiverBinding registers (AppCompat's auto night-mode receiver): a broadcast
 *  makes the binding act on the change. */
class ReceiverAction(@JvmField val binding: ReceiverBinding, @JvmField val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        binding.onStop()
    }
}
