/*
 * Restores the no-device view on DeviceConnectScreen when its devices list is empty, and does
 * nothing when the list has entries. invoke runs invokeSuspend directly with a Unit success, so
 * the body runs without suspending.
 */
package app.connect.lambdas

import com.zalnovex.universal.tv.remote.R
import android.widget.TextView
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen
import kotlin.coroutines.Continuation
import app.coroutine.impl.ContinuationLambdaImpl
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import app.ui.ViewHelpers
/**
 * Arity-2 lambda run in a CoroutineScope. The scope argument given to create is ignored; only the
 * screen carries over.
 */
class UpdateEmptyStateAction(
    val screen: DeviceConnectScreen,
    completion: Continuation<Any?>?
) : ContinuationLambdaImpl(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        UpdateEmptyStateAction(screen, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as UpdateEmptyStateAction).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val screen = screen
        // Throws when devices.getValue() returns null.
        val deviceList = screen.devices.getValue()!!

        // No devices found: switch back to the searching state
        if (deviceList.isEmpty()) {
            val binding = screen.binding
            // A null binding skips every view update. Each view below is also null-checked on its
            // own, so a missing view is skipped without affecting the rest.
            binding?.let {
                // Shown: list container, image, buttons and TV image. Hidden: help code, progress
                // bar and recycler.
                it.listContainer?.let { listContainer -> ViewHelpers.visible(listContainer) }
                it.imageView?.let { imageView -> ViewHelpers.visible(imageView) }
                it.layoutButtons?.let { layoutButtons -> ViewHelpers.visible(layoutButtons) }
                it.layoutHelpCode?.let { layoutHelpCode -> ViewHelpers.gone(layoutHelpCode) }
                it.progressBar?.let { progressBar -> ViewHelpers.gone(progressBar) }
                // The text view is cast to TextView and given the no_device_found string from
                // resources.
                it.textView?.let { textView -> (textView as TextView).text = screen.getString(R.string.no_device_found) }
                it.imageViewTV?.let { imageViewTV -> ViewHelpers.visible(imageViewTV) }
                it.recycler?.let { recycler -> ViewHelpers.gone(recycler) }
            }
        }

        return Unit
    }

}
