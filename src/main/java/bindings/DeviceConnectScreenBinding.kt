package bindings

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binding.ConnectBinding
import io.supercharge.shimmerlayout.ShimmerLayout
import databinding.LayoutLoadingBinding
import binding.ConnectingOverlay

/**
 * View binding of the connect screen (screen_device_connect), built by DeviceConnectScreen.bindViews
 * from its 31 views in id order. The screen and its handlers reach several views under more than one
 * name; the getters below join them:
 * - the paired list devicesList = pairList, the scanned list bluetoothConnectionList = scanList, the
 *   found TVs tvDevicesList = wifiList = recycler;
 * - the Bluetooth add-device button bleDevicesTxt = addDeviceLayout (the view its click animates),
 *   the Wi-Fi start-searching button connectDeviceBtn = listContainer (likewise);
 * - the try-again button wifiDevicesEt = actionButton, the status text statusText = textView,
 *   the no-device icon imageViewTV = imageView, the hint connectDeviceHint = layoutHelpCode;
 * - the connecting overlay layoutBinding = layout, the ad shimmer adLoaderShimmer = shimmer.
 */
class DeviceConnectScreenBinding(
    val addDeviceLayout: LinearLayout,
    val parentLl: View,
    val wifiIcon: View,
    val scanLayout: LinearLayout,
    val layoutButtons: View,
    val devicesList: RecyclerView,
    val backIcon: ImageView,
    val bluetoothConnectionList: RecyclerView,
    val searchWifiName: TextView,
    val pairEmptyText: TextView,
    val connectingLayout: LinearLayout,
    val scanEmptyText: TextView,
    val wifiDevicesConnectTv: TextView,
    val progressBar: ProgressBar,
    val layoutBinding: LayoutLoadingBinding,
    val btnDeviceConnectAdSpace: NativeAdBinding,
    val nativeAdLayout: RelativeLayout,
    val statusText: TextView,
    val refreshIcon: ImageView,
    val connectDeviceHint: TextView,
    val tvDevicesList: RecyclerView,
    val wifiBluetoothAdaptersEt: LinearLayout,
    val imageViewTV: ImageView,
    val statusIcon: ImageView,
    val wifiSearchLayout: LinearLayout,
    val wifiEmptyLayout: LinearLayout,
    val listContainer: LinearLayout,
    val connectedLayout: LinearLayout,
    val wifiDevicesEt: TextView,
    val adLoaderShimmer: ShimmerLayout,
    val exitBtn: TextView,
) : ConnectBinding(ConnectingOverlay(layoutBinding)) {
    val pairList: RecyclerView get() = devicesList
    val scanList: RecyclerView get() = bluetoothConnectionList
    val wifiList: RecyclerView get() = tvDevicesList
    val recycler: RecyclerView get() = tvDevicesList
    val bleDevicesTxt: LinearLayout get() = addDeviceLayout
    val connectDeviceBtn: LinearLayout get() = listContainer
    val actionButton: TextView get() = wifiDevicesEt
    val textView: TextView get() = statusText
    val imageView: ImageView get() = imageViewTV
    val layoutHelpCode: TextView get() = connectDeviceHint
    val shimmer: ShimmerLayout get() = adLoaderShimmer
}
