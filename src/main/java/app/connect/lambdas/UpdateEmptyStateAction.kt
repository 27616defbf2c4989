package app.connect.lambdas

import android.support.v4.media.session.f_2
import android.widget.TextView
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen
import continuation.SuspendContinuation
import app.coroutine.impl.ContinuationLambdaImpl
import kotlin.jvm.functions.Function2
import scope.LifecycleScope

/**
 * Arity-2 lambda run in a LifecycleScope. The scope argument given to create is ignored; only the
 * screen carries over.
 */
class UpdateEmptyStateAction(
    val screen: DeviceConnectScreen,
    completion: SuspendContinuation<Any?>?
) : ContinuationLambdaImpl(2, completion), Function2<LifecycleScope, SuspendContinuation<Any?>, Any?> {

    override fun create(value: Any?, completion: SuspendContinuation<*>): SuspendContinuation<*> =
        UpdateEmptyStateAction(screen, completion as SuspendContinuation<Any?>)

    override fun invoke(p1: LifecycleScope, p2: SuspendContinuation<Any?>): Any? =
        (create(p1, p2) as UpdateEmptyStateAction).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val screen = screen
        // Throws when devices.d() returns null.
        val deviceList = screen.devices.d()!!

        // No devices found: switch back to the searching state
        if (deviceList.isEmpty()) {
            val binding = screen.binding
            binding?.let {
                it.listContainer?.let { listContainer -> f_2.P(listContainer) }
                it.imageView?.let { imageView -> f_2.P(imageView) }
                it.layoutButtons?.let { layoutButtons -> f_2.P(layoutButtons) }
                it.layoutHelpCode?.let { layoutHelpCode -> f_2.x(layoutHelpCode) }
                it.progressBar?.let { progressBar -> f_2.x(progressBar) }
                // The cast throws if textView is not a TextView.
                it.textView?.let { textView -> (textView as TextView).text = screen.getString(2132017561) }
                it.imageViewTV?.let { imageViewTV -> f_2.P(imageViewTV) }
                it.recycler?.let { recycler -> f_2.x(recycler) }
            }
        }

        return Unit
    }

}
