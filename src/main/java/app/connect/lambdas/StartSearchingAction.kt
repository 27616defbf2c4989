/*
 * Arity-1 suspend lambda for the start-searching step of DeviceConnectScreen. invoke copies it
 * through create and runs invokeSuspend directly with a Unit success. The body launches an
 * analytics event and then binds the list container with a ConnectionLayoutToggle holding 1,
 * whereas AddNewDeviceAction binds the add-device layout with 2.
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

class StartSearchingAction(
    val screen: DeviceConnectScreen,
    completion: Continuation<Any?>?
) : ContinuationLambdaImpl(1, completion), Function1<Continuation<Any?>, Any?> {

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        StartSearchingAction(screen, completion as Continuation<Any?>)

    override fun invoke(p1: Continuation<Any?>): Any? =
        (create(p1) as StartSearchingAction).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val device = screen
        val context = device.requireContext()

        // Log the analytics event in the background
        CoroutineScope(Dispatchers.Main).launch(block = AnalyticsEvent(context, "ConnectionStartSearching", null) as suspend CoroutineScope.() -> Unit)

        CoreHelpers.bindLayout(
            device.requireActivity(),
            (device.binding?.listContainer as LinearLayout?)!!,
            ConnectionLayoutToggle(device, 1)
        )

        return Unit
    }

}
