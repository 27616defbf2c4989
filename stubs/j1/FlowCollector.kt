/* Stand-in for the shrunk helper holder j1 (Hilt Preconditions.checkState, a click-in-scope helper), as app.tv's dialogs call it. */
package j1

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object FlowCollector {
    /** dagger.hilt.internal.Preconditions.checkState */
    @JvmStatic fun checkState(expression: Boolean, message: String) {
        dagger.hilt.internal.Preconditions.checkState(expression, message)
    }

    /**
     * Each click on [view] runs [action] (a suspend () -> Unit body, e.g. a Java SuspendLambda of
     * arity 1) on [scope]'s dispatcher, for as long as the view is shown: the binder's own job has ended by then.
     */
    @JvmStatic fun onClick(view: View, scope: CoroutineScope, action: Any) {
        @Suppress("UNCHECKED_CAST")
        val body = action as suspend () -> Unit
        view.setOnClickListener { CoroutineScope(scope.coroutineContext.minusKey(Job)).launch { body() } }
    }
}
