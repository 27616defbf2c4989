package app.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.mediator.FragmentMediator

/** Kind 4: on every lifecycle event of the pager's host, updates the pages' max lifecycle. */
class MaxLifecycleObserver(val mediator: FragmentMediator, val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        mediator.updateFragmentMaxLifecycle(false)
    }
}
