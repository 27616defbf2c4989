/*
 * Arity-2 suspend lambda that shows a message through FragmentNavigationUtils, using the screen's
 * host activity. create ignores its scope argument and keeps screen and message, and invoke runs
 * invokeSuspend directly with a Unit success.
 */
package app.connect.lambdas

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen
import kotlin.coroutines.Continuation
import app.coroutine.impl.ContinuationLambdaImpl
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import navigation.FragmentNavigationUtils

class ShowMessageAction(
    val screen: DeviceConnectScreen,
    val message: String?,
    completion: Continuation<Any?>?
) : ContinuationLambdaImpl(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ShowMessageAction(screen, message, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as ShowMessageAction).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // With no host activity, nothing is shown and message is never checked.
        screen.hostActivity?.apply {
            // Throws when message is null and a host activity exists.
            val text = message!!
            FragmentNavigationUtils.showMessage(this, text)
        }

        return Unit
    }

}
