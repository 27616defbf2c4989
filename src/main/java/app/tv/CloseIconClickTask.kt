/*
 * Wires the TV home dialog's close icon to a CloseDialogHandler for the given fragment once the
 * coroutine is launched. create makes a fresh copy bound to the launch scope, invoke runs create
 * and then invokeSuspend straight away, and invokeSuspend finishes in one pass and returns Unit
 * without suspending.
 */
package app.tv

import android.widget.ImageView
import app.ui.layout.TvHomeBinding

/** Coroutine body that attaches the close handling to the dialog's close icon. */
class CloseIconClickTask(
    private val binding: TvHomeBinding,
    private val fragment: TvHomeFragment,
    completion: kotlin.coroutines.Continuation<Any?>?
) : app.coroutine.impl.ContinuationLambdaImpl(2, completion), (Any?, Any?) -> Any? {
    /**
     * Launch scope stored by create; invokeSuspend casts it, so invokeSuspend must only run on an
     * instance built by create.
     */
    private var scope: Any? = null

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        val task = CloseIconClickTask(binding, fragment, completion as kotlin.coroutines.Continuation<Any?>)
        task.scope = value
        return task
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as kotlinx.coroutines.CoroutineScope, completion as kotlin.coroutines.Continuation<Any?>) as CloseIconClickTask).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineScope = scope as kotlinx.coroutines.CoroutineScope
        val closeDialogIcon: ImageView = binding.closeDialogIcon
        j1.t_2.c(closeDialogIcon, coroutineScope, CloseDialogHandler(fragment, null), 14)
        return Unit
    }
}
