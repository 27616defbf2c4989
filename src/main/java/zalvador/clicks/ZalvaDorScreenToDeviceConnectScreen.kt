package zalvador.clicks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovex.universal.tv.remote.R

/**
 * TV brands -> connect screen for a Wi-Fi Android TV (action_wifiTypeDialogScreen_to_deviceConnectScreen).
 * Every brand tile but Roku takes this route: the connect screen finds those TVs by Android TV
 * discovery, which it runs for brand "android_tv" over "connection-wifi".
 */
class ZalvaDorScreenToDeviceConnectScreen : NavDirections {
    override fun getActionId(): Int = R.id.action_wifiTypeDialogScreen_to_deviceConnectScreen

    override fun getArguments(): Bundle = Bundle().apply {
        putString("brand_name", "android_tv")
        putString("connection_type", "connection-wifi")
    }
}
