package app.connect.lambdas

import analytics.AnalyticsEvent
import android.widget.LinearLayout
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen
import continuation.SuspendContinuation
import app.coroutine.impl.ContinuationLambdaImpl
import dispatcher.DispatcherProvider
import app.util2.CoreHelpers
import kotlin.jvm.functions.Function1
import scope.CoroutineLauncher

/**
 * Works like StartSearchingAction, but binds the add-device layout, passes 2 rather than 1 to
 * ConnectionLayoutToggle, and then calls refresh.
 */
class AddNewDeviceAction(
    val screen: DeviceConnectScreen,
    completion: SuspendContinuation<Any?>?
) : ContinuationLambdaImpl(1, completion), Function1<SuspendContinuation<Any?>, Any?> {

    override fun create(completion: SuspendContinuation<*>): SuspendContinuation<*> =
        AddNewDeviceAction(screen, completion as SuspendContinuation<Any?>)

    override fun invoke(p1: SuspendContinuation<Any?>): Any? =
        (create(p1) as AddNewDeviceAction).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        screen.requireContext().let {
            CoroutineLauncher.launch(CoroutineLauncher.scopeOf(DispatcherProvider.MainDispatcher), null, null,
                AnalyticsEvent(it, "ConnectionAddNewDevice", null),3)
        }
        // Both binding and addDeviceLayout must be non-null, or the !! throws before refresh runs.
        CoreHelpers.bindLayout(
            screen.requireActivity(),
            (screen.binding?.addDeviceLayout as LinearLayout?)!!,
            ConnectionLayoutToggle(screen, 2)
        )
        // A null bluetoothHelper throws here, after the layout has already been bound.
        screen.bluetoothHelper!!.refresh()
        return Unit
    }
}
