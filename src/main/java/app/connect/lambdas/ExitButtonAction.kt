/*
 * Arity-1 suspend lambda for the exit button of DeviceConnectScreen. invoke copies it through
 * create and runs invokeSuspend directly with a Unit success. It logs an analytics event, then
 * posts a MessageEvent to the default EventBus, and leaving the screen is up to whatever
 * subscriber handles that event.
 */
package app.connect.lambdas

import analytics.AnalyticsEvent
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen
import kotlin.coroutines.Continuation
import app.coroutine.impl.ContinuationLambdaImpl
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.functions.Function1
import events.MessageEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ExitButtonAction(
    val screen: DeviceConnectScreen,
    completion: Continuation<Any?>?
) : ContinuationLambdaImpl(1, completion), Function1<Continuation<Any?>, Any?> {

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        ExitButtonAction(screen, completion as Continuation<Any?>)

    override fun invoke(p1: Continuation<Any?>): Any? =
        (create(p1) as ExitButtonAction).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val context = screen.requireContext()

        // Fire-and-forget: the event is launched in a new scope, and the post below does not wait
        // for it.
        CoroutineScope(Dispatchers.Main).launch(block = AnalyticsEvent(context, "ConnectionExitBtn", null) as suspend CoroutineScope.() -> Unit)

        val eventBus = EventBus.getDefault()
        val event = MessageEvent("navigate-back")
        eventBus.post(event)

        return Unit
    }

}
