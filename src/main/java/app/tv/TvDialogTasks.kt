package app.tv

import app.binding.StreamingAppsBinding
import j1.FlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The toast bodies (Java SuspendLambdas) as the Kotlin callers pass them to launch: without the
// completion, typed as the block.
@Suppress("UNCHECKED_CAST")
fun ShowTextSentToast(fragment: TvRemoteFragment): suspend CoroutineScope.() -> Unit =
    ShowTextSentToast(fragment, null) as suspend CoroutineScope.() -> Unit
@Suppress("UNCHECKED_CAST")
fun ShowNotConnectedToast(fragment: TvRemoteFragment): suspend CoroutineScope.() -> Unit =
    ShowNotConnectedToast(fragment, null) as suspend CoroutineScope.() -> Unit
@Suppress("UNCHECKED_CAST")
fun ShowConnectedToast(fragment: TvRemoteFragment): suspend CoroutineScope.() -> Unit =
    ShowConnectedToast(fragment, null) as suspend CoroutineScope.() -> Unit
@Suppress("UNCHECKED_CAST")
fun ShowDisconnectedToast(fragment: TvRemoteFragment): suspend CoroutineScope.() -> Unit =
    ShowDisconnectedToast(fragment, null) as suspend CoroutineScope.() -> Unit
@Suppress("UNCHECKED_CAST")
fun ShowMessageToast(fragment: TvRemoteFragment, message: String): suspend CoroutineScope.() -> Unit =
    ShowMessageToast(fragment, message, null) as suspend CoroutineScope.() -> Unit
@Suppress("UNCHECKED_CAST")
fun ShowErrorToast(fragment: TvRemoteFragment, error: Exception): suspend CoroutineScope.() -> Unit =
    ShowErrorToast(fragment, error, null) as suspend CoroutineScope.() -> Unit

/** The text dialog's close body: the Java dismiss body (formerly TvRemoteCloseBinder.java). */
fun CloseIconClickAction(fragment: TvRemoteFragment): CloseIconClickAction = CloseIconClickAction(fragment, null)

/** The voice overlay's close body is TvSessionResetContinuation (dismiss). */
typealias CloseDialogHandler = TvSessionResetContinuation

/** Binds the apps dialog's close icon to its dismiss body (TvSessionCloseContinuation) in the launching scope. */
class StreamingAppsBindTask(
    @JvmField val binding: StreamingAppsBinding,
    @JvmField val fragment: StreamingAppsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FlowCollector.onClick(binding.closeDialogIcon, scope, TvSessionCloseContinuation(fragment, null))
    }
}
