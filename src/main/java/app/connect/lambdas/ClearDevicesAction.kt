/*
 * Arity-1 suspend lambda that empties the screen's scanned-device list and then refreshes its
 * Bluetooth helper; invoke copies it through create and runs invokeSuspend directly with a Unit
 * success.
 */
package app.connect.lambdas

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen
import kotlin.coroutines.Continuation
import app.coroutine.impl.ContinuationLambdaImpl
import kotlin.jvm.functions.Function1

class ClearDevicesAction(
    val screen: DeviceConnectScreen,
    completion: Continuation<Any?>?
) : ContinuationLambdaImpl(1, completion), Function1<Continuation<Any?>, Any?> {

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        ClearDevicesAction(screen, completion as Continuation<Any?>)

    override fun invoke(p1: Continuation<Any?>): Any? =
        (create(p1) as ClearDevicesAction).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val device = screen
        device.scanDevices.setValue(emptyList())
        val helper = device.bluetoothHelper
        // Throws if bluetoothHelper is null, and by then scanDevices is already empty.
        helper!!.refresh()

        return Unit
    }

}
