package app.connect.lambdas

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen
import kotlin.coroutines.Continuation
import app.coroutine.impl.ContinuationLambdaImpl
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
class RemoveDeviceAction(
    val screen: DeviceConnectScreen,
    val name: String?,
    completion: Continuation<Any?>?
) : ContinuationLambdaImpl(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        RemoveDeviceAction(screen, name, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as RemoveDeviceAction).invokeSuspend(Result.success(Unit))

    /**
     * Drops every entry whose name equals name, not just the first one. A null name drops entries
     * with a null name. A null from devices.getValue() is passed to setValue as null.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val flow = screen.devices
        val newList = flow.getValue()?.filter { device ->
            device.ipAddress != name
        }
        flow.setValue(newList)

        return Unit
    }

}
