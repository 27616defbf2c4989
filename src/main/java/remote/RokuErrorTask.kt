package remote

import app.coroutine.impl.ContinuationLambdaImpl
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RokuRemoteControl
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import navigation.FragmentNavigationUtils

/**
 * A failed Roku request (ActionDispatcher's ResponseCallback role), on the main thread: the
 * internet-error message, as DelegateWrapper kind 21 shows it. Nothing is shown while the
 * fragment has no host activity.
 */
class RokuErrorTask(
    val roku: RokuRemoteControl,
    val error: Exception,
    completion: Continuation<Any?>?
) : ContinuationLambdaImpl(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        RokuErrorTask(roku, error, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as RokuErrorTask).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        roku.activity?.let { FragmentNavigationUtils.showMessage(it, roku.getString(R.string.internetErrorMsg)) }
        return Unit
    }
}
