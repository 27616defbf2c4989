/*
 * Requests device info from the saved Roku address, but only while MainActivity reports a
 * connection. An empty address shows a missing-URL message. Otherwise an asynchronous
 * QueryDeviceInfoRequest is sent, and its result goes to a RequestCallbackAdapter that wraps the
 * control with code 21.
 */
package app.remote.actions

import com.zalnovex.universal.tv.remote.R
import app.callback.RequestCallbackAdapter
import app.ads.bridge.DelegateWrapper
import navigation.FragmentNavigationUtils
import com.zalnovex.universal.tv.remote.RemoteApp
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RokuRemoteControl
import com.wseemann.ecp.request.QueryDeviceInfoRequest

class RokuDeviceInfoLoader(private val control: RokuRemoteControl) {
    suspend operator fun invoke() {
        if (MainActivity.isConnected) {
            // Null preferences and a missing key both give an empty string, so both take the
            // missing-URL branch.
            val deviceUrl = RemoteApp.preferences?.getString("deviceUrl", "") ?: ""
            if (deviceUrl.isEmpty()) {
                // With no attached activity the message is skipped and no request is sent.
                control.activity?.let { FragmentNavigationUtils.showMessage(it, control.getString(R.string.roku_device_url_missing)) }
            } else {
                QueryDeviceInfoRequest(deviceUrl).sendAsync(RequestCallbackAdapter(DelegateWrapper(control, 21)))
            }
        }
    }
}
