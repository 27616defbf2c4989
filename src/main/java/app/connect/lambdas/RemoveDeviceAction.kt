package app.connect.lambdas

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen
import kotlin.coroutines.Continuation as SuspendContinuation
import app.coroutine.impl.ContinuationLambdaImpl
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope as LifecycleScope
class RemoveDeviceAction(
    val screen: DeviceConnectScreen,
    val name: String?,
    completion: SuspendContinuation<Any?>?
) : ContinuationLambdaImpl(2, completion), Function2<LifecycleScope, SuspendContinuation<Any?>, Any?> {

    override fun create(value: Any?, completion: SuspendContinuation<*>): SuspendContinuation<Unit> =
        RemoveDeviceAction(screen, name, completion as SuspendContinuation<Any?>)

    override fun invoke(p1: LifecycleScope, p2: SuspendContinuation<Any?>): Any? =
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
