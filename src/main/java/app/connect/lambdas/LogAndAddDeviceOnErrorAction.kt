/*
 * Same steps as LogAndAddDeviceAction: an arity-2 suspend lambda that logs a device and appends it
 * to the screen's devices list only when no equal entry is present. create drops its scope
 * argument, and invoke runs invokeSuspend directly with a Unit success.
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
class LogAndAddDeviceOnErrorAction(
    val device: DeviceInfo,
    completion: Continuation<Any?>?,
    val screen: DeviceConnectScreen
) : ContinuationLambdaImpl(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        LogAndAddDeviceOnErrorAction(device, completion as Continuation<Any?>, screen)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as LogAndAddDeviceOnErrorAction).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val msg = ObjectSerializer().serialize(device)
        // Error-level log under the tag CheckError, holding the device serialized by
        // ObjectSerializer.
        Log.e("CheckError", "onFailure: $msg")

        val connect = screen
        // A null from devices.getValue() counts as not present. An equal device already present
        // leaves the list untouched.
        val containsDevice = connect.devices.getValue()?.contains(device) == true
        if (!containsDevice) {
            val list = connect.devices.getValue()
            // plus returns a new list, so the stored list is replaced and not changed in place:
            // [A] with B gives [A, B], and null gives [B].
            val newDeviceList = list?.plus(device) ?: listOf(device)
            connect.devices.setValue(newDeviceList)
        }

        return Unit
    }

}
