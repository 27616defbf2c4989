/*
 * Runs one stored callback chosen by kind. Kind 0 hands index and payload to a listener, and kind
 * 1 passes them to MaxAdPlacer.b. Kind 2 routes an immediate result through a ResultRegistry by
 * request code. Any other kind reports an IntentSender failure to the registry. Every cast trusts
 * that kind matches the types of target and payload, so a mismatch throws ClassCastException only
 * when run.
 */
package app.callback

import android.content.Intent
import android.content.IntentSender
import app.contract.ImmediateResult
import app.registry.ResultRegistry
import app.result.CallbackEntry
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import java.io.Serializable

class CallbackRunnable(
    val target: Any,
    val index: Int,
    val kind: Int,
    val payload: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> ((target as ListenerHolder).listener as IndexedResultListener)
                .onResult(index, payload as Serializable)

            1 -> MaxAdPlacer.b(target as MaxAdPlacer, index, payload as Collection<*>)

            2 -> {
                val value = payload as ImmediateResult

                val registry = target as ResultRegistry
                // With no key for this request code the result is dropped and nothing else
                // happens.
                val key = registry.keyByRequestCode[index] as String?

                if (key != null) {
                    val lifecycle = registry.callbacksByKey[key] as CallbackEntry?

                    val lifecycleObserver = lifecycle?.callback

                    // Without a registered callback the result is kept until one is registered
                    if (lifecycleObserver == null) {
                        registry.pendingResults.remove(key)
                        registry.parsedPendingResults.put(key, value.value)
                    } else if (registry.launchedKeys.remove(key)) {
                        lifecycleObserver.onActivityResult(value.value)
                    }
                }
            }

            else -> {
                // Any other kind carries a SendIntentException, which is wrapped in an intent and
                // dispatched for this request code with result code 0, the value of
                // RESULT_CANCELED.
                val request = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        payload as IntentSender.SendIntentException
                    )

                (target as ResultRegistry).dispatchResult(index, 0, request)
            }
        }
    }
}
