package app.connect.lambdas

import analytics.AnalyticsEvent
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen
import continuation.SuspendContinuation
import app.coroutine.impl.ContinuationLambdaImpl
import dispatcher.DispatcherProvider
import events.MessageBus
import kotlin.jvm.functions.Function1
import model.MessageEvent
import scope.CoroutineLauncher

class ExitButtonAction(
    val screen: DeviceConnectScreen,
    completion: SuspendContinuation<Any?>?
) : ContinuationLambdaImpl(1, completion), Function1<SuspendContinuation<Any?>, Any?> {

    override fun create(completion: SuspendContinuation<*>): SuspendContinuation<*> =
        ExitButtonAction(screen, completion as SuspendContinuation<Any?>)

    override fun invoke(p1: SuspendContinuation<Any?>): Any? =
        (create(p1) as ExitButtonAction).invokeSuspend(Unit)

    /**
     * Logs the exit event, then publishes navigate-back. The screen itself is not touched after
     * that.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val context = screen.requireContext()

        CoroutineLauncher.launch(
            CoroutineLauncher.scopeOf(DispatcherProvider.MainDispatcher),
            null, null,
            AnalyticsEvent(context, "ConnectionExitBtn", null),
            3
        )

        val eventBus = MessageBus.instance()
        // Back navigation is requested by this string alone, so it must match wherever
        // navigate-back is checked.
        val event = MessageEvent("navigate-back")
        eventBus.publish(event)

        return Unit
    }

}
