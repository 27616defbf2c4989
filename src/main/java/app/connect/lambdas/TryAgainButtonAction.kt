package app.connect.lambdas

import analytics.AnalyticsEvent
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen
import continuation.SuspendContinuation
import app.coroutine.impl.ContinuationLambdaImpl
import dispatcher.DispatcherProvider
import kotlin.jvm.functions.Function1
import scope.CoroutineLauncher

class TryAgainButtonAction(
    val screen: DeviceConnectScreen,
    completion: SuspendContinuation<Any?>?
) : ContinuationLambdaImpl(1, completion), Function1<SuspendContinuation<Any?>, Any?> {

    override fun create(completion: SuspendContinuation<*>): SuspendContinuation<*> =
        TryAgainButtonAction(screen, completion as SuspendContinuation<Any?>)

    override fun invoke(p1: SuspendContinuation<Any?>): Any? =
        (create(p1) as TryAgainButtonAction).invokeSuspend(Unit)

    /**
     * Same steps as RefreshButtonAction. Only the event name differs, so the two buttons stay
     * distinct in analytics.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val context = screen.requireContext()

        CoroutineLauncher.launch(
            CoroutineLauncher.scopeOf(DispatcherProvider.MainDispatcher),
            null, null,
            AnalyticsEvent(context, "ConnectionTryAgainBtn", null),
            3
        )

        // Discovery starts only after requireContext succeeded above.
        screen.startDeviceDiscovery()
        return Unit
    }

}
