package app.callback

import com.wseemann.ecp.api.ResponseCallback
import com.wseemann.ecp.model.Device

/** Hands a Roku's device-info answer to the app's callback (DelegateWrapper kind 21), which then powers the Roku on. */
class RequestCallbackAdapter(private val callback: ResponseCallback<Any?>) : ResponseCallback<Device> {
    override fun onSuccess(result: Device) = callback.onSuccess(result)

    override fun onError(error: Exception) = callback.onError(error)
}
