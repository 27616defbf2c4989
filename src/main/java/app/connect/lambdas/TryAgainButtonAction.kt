/*
 * Arity-1 suspend lambda for the try-again button. Apart from its analytics event name, it does
 * the same as RefreshButtonAction: it logs the event, then calls the screen's
 * startDeviceDiscovery. invoke copies it through create and runs invokeSuspend directly with a
 * Unit success.
 */
package app.connect.lambdas

import analytics.AnalyticsEvent
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen
import kotlin.coroutines.Continuation
import app.coroutine.impl.ContinuationLambdaImpl
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TryAgainButtonAction(
    val screen: DeviceConnectScreen,
    completion: Continuation<Any?>?
) : ContinuationLambdaImpl(1, completion), Function1<Continuation<Any?>, Any?> {

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        TryAgainButtonAction(screen, completion as Continuation<Any?>)

    override fun invoke(p1: Continuation<Any?>): Any? =
        (create(p1) as TryAgainButtonAction).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val context = screen.requireContext()

        // Not awaited: a new main-dispatcher scope runs it while discovery starts.
        CoroutineScope(Dispatchers.Main).launch(block = AnalyticsEvent(context, "ConnectionTryAgainBtn", null) as suspend CoroutineScope.() -> Unit)

        screen.startDeviceDiscovery()
        return Unit
    }

}
