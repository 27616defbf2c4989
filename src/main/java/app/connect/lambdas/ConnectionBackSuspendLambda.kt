/*
 * Runs the connection screen's back action as a coroutine body. invoke builds a fresh instance
 * through create and runs invokeSuspend at once. That starts the ConnectionBackBtn analytics event
 * on the IO dispatcher without waiting for it, then posts a navigate-back MessageEvent on the
 * default EventBus.
 */
package app.connect.lambdas

import analytics.AnalyticsEvent
import kotlin.coroutines.Continuation
import app.coroutine.impl.ContinuationLambdaImpl
import org.greenrobot.eventbus.EventBus
import events.MessageEvent
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Back-button block: logs the analytics event and posts "navigate-back".
class ConnectionBackSuspendLambda(
    val screen: DeviceConnectScreen,
    completion: Continuation<Any?>?
) : ContinuationLambdaImpl(1, completion), Function1<Any?, Any?> {

    /**
     * Each call yields a new instance bound to the same screen, so the lambda can be started more
     * than once.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> =
        ConnectionBackSuspendLambda(screen, completion as Continuation<Any?>)

    override fun invoke(p1: Any?): Any? =
        (create(p1 as Continuation<*>) as ConnectionBackSuspendLambda).invokeSuspend(Result.success(Unit))

    /**
     * The incoming result is ignored and Unit is returned, so this body never suspends;
     * requireContext throws if the screen is not attached.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val context = screen.requireContext()
        CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(context, "ConnectionBackBtn", null) as suspend CoroutineScope.() -> Unit)
        EventBus.getDefault().post(MessageEvent("navigate-back"))
        return Unit
    }
}
