package app.connect.lambdas

import app.analytics.AnalyticsEvent
import app.coroutine.CoroutineLauncher
import app.coroutine.context.Completion
import app.coroutine.lambda.SuspendBlock
import app.coroutine.scheduling.BackgroundDispatcher
import app.events.MessageBus
import app.events.model.NavigationEvent
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen

// Back-button block: logs the analytics event and posts "navigate-back".
class ConnectionBackSuspendLambda(
    val screen: DeviceConnectScreen,
    completion: Completion?
) : SuspendBlock(1, completion), Function1<Any?, Any?> {

    /**
     * Each call builds a new instance bound to its completion, so no state is shared between runs.
     */
    override fun create(completion: Completion): Completion =
        ConnectionBackSuspendLambda(screen, completion)

    /**
     * The body runs to the end without suspending and returns Unit directly.
     */
    override fun invoke(p1: Any?): Any? =
        (create(p1 as Completion) as ConnectionBackSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val context = screen.requireContext()
        CoroutineLauncher.launch(
            CoroutineLauncher.createScope(BackgroundDispatcher.instance),
            null,
            null,
            AnalyticsEvent(context, "ConnectionBackBtn", null),
            3
        )
        // "navigate-back" is posted immediately and does not wait for the analytics launch.
        MessageBus.getInstance().post(NavigationEvent("navigate-back"))
        return Unit
    }
}
