/*
 * Arity-1 suspend lambda for the add-new-device step of DeviceConnectScreen. invoke copies it
 * through create, keeping the screen, and calls invokeSuspend at once with a Unit success, so the
 * result argument is never read. The body logs an analytics event, binds the add-device layout
 * with a ConnectionLayoutToggle holding 2, then refreshes the Bluetooth helper.
 */
package app.connect.lambdas

import analytics.AnalyticsEvent
import android.widget.LinearLayout
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen
import kotlin.coroutines.Continuation
import app.coroutine.impl.ContinuationLambdaImpl
import app.util.CoreHelpers
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AddNewDeviceAction(
    val screen: DeviceConnectScreen,
    completion: Continuation<Any?>?
) : ContinuationLambdaImpl(1, completion), Function1<Continuation<Any?>, Any?> {

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        AddNewDeviceAction(screen, completion as Continuation<Any?>)

    override fun invoke(p1: Continuation<Any?>): Any? =
        (create(p1) as AddNewDeviceAction).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        screen.requireContext().let {
            CoroutineScope(Dispatchers.Main).launch(block = AnalyticsEvent(it, "ConnectionAddNewDevice", null) as suspend CoroutineScope.() -> Unit)
        }
        CoreHelpers.bindLayout(
            screen.requireActivity(),
            (screen.binding?.addDeviceLayout as LinearLayout?)!!,
            ConnectionLayoutToggle(screen, 2)
        )
        // Throws if bluetoothHelper is null.
        screen.bluetoothHelper!!.refresh()
        return Unit
    }
}
