package app.connect.lambdas

import analytics.AnalyticsEvent
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen
import continuation.SuspendContinuation
import app.coroutine.impl.ContinuationLambdaImpl
import dispatcher.DispatcherProvider
import kotlin.jvm.functions.Function1
import scope.CoroutineLauncher

class RefreshButtonAction(
    val screen: DeviceConnectScreen,
    completion: SuspendContinuation<Any?>?
) : ContinuationLambdaImpl(1, completion), Function1<SuspendContinuation<Any?>, Any?> {

    override fun create(completion: SuspendContinuation<*>): SuspendContinuation<*> =
        RefreshButtonAction(screen, completion as SuspendContinuation<Any?>)

    override fun invoke(p1: SuspendContinuation<Any?>): Any? =
        (create(p1) as RefreshButtonAction).invokeSuspend(Unit)

    /**
     * The event is queued before discovery starts. requireContext throws for a detached screen, so
     * neither step runs then.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val context = screen.requireContext()

        CoroutineLauncher.launch(
            CoroutineLauncher.scopeOf(DispatcherProvider.MainDispatcher),
            null, null,
            AnalyticsEvent(context, "ConnectionRefreshBtn", null),
            3
        )

        // The body matches TryAgainButtonAction except for the event name.
        screen.startDeviceDiscovery()
        return Unit
    }

}
