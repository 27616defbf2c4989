/*
 * Arity-2 suspend lambda that logs a device and appends it to the screen's devices list if it is
 * not there yet. create ignores its scope argument and keeps only device and screen, and invoke
 * runs invokeSuspend directly with a Unit success.
 */
package app.connect.lambdas

import android.util.Log
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen
import kotlin.coroutines.Continuation
import app.coroutine.impl.ContinuationLambdaImpl
import json.ObjectSerializer
import kotlin.jvm.functions.Function2
import model.DeviceInfo
import kotlinx.coroutines.CoroutineScope
class LogAndAddDeviceAction(
    val device: DeviceInfo,
    completion: Continuation<Any?>?,
    val screen: DeviceConnectScreen
) : ContinuationLambdaImpl(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        LogAndAddDeviceAction(device, completion as Continuation<Any?>, screen)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as LogAndAddDeviceAction).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val deviceDetails = ObjectSerializer().serialize(device)
        // Logged at error level under the tag CheckError, with the device serialized by
        // ObjectSerializer.
        Log.e("CheckError", "onFailure: $deviceDetails")

        val screen = screen
        // A null from devices.getValue() counts as not present. contains uses DeviceInfo equality, so a
        // device equal to one already listed is not added twice.
        val containsDevice = screen.devices.getValue()?.contains(device) == true
        if (!containsDevice) {
            val mutableList = screen.devices.getValue()
            // Builds a new list rather than mutating the old one, so setValue gets a fresh value:
            // [A] with device B gives [A, B], and a null list gives [B].
            val newList = if (mutableList != null) {
                mutableList + device
            } else {
                listOf(device)
            }
            screen.devices.setValue(newList)
        }

        return Unit
    }

}
