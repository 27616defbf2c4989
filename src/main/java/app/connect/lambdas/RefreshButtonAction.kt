/*
 * Arity-1 suspend lambda for the refresh button of DeviceConnectScreen. invoke copies it through
 * create and runs invokeSuspend directly with a Unit success, which logs an analytics event and
 * then calls the screen's startDeviceDiscovery.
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

class RefreshButtonAction(
    val screen: DeviceConnectScreen,
    completion: Continuation<Any?>?
) : ContinuationLambdaImpl(1, completion), Function1<Continuation<Any?>, Any?> {

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        RefreshButtonAction(screen, completion as Continuation<Any?>)

    override fun invoke(p1: Continuation<Any?>): Any? =
        (create(p1) as RefreshButtonAction).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val context = screen.requireContext()

        // Launched in a separate main-dispatcher scope and not awaited, so discovery starts
        // without waiting for the log.
        CoroutineScope(Dispatchers.Main).launch(block = AnalyticsEvent(context, "ConnectionRefreshBtn", null) as suspend CoroutineScope.() -> Unit)

        screen.startDeviceDiscovery()
        return Unit
    }

}
