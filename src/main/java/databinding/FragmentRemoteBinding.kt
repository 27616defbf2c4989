package databinding


import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import app.ads.bridge.DelegateWrapper
import layouts.LayoutBinding

/** View binding of the Bluetooth remote screen (fragment_remote): header, keys, the pad pages and tabs, the connection panel. */
class FragmentRemoteBinding(
    val backButton: ImageView,
    val scanStopTab: RelativeLayout,
    val scanStopButton: LinearLayout,
    val homeButton: RelativeLayout,
    val homeButtonSecondary: RelativeLayout,
    val muteButton: RelativeLayout,
    val powerButton: RelativeLayout,
    val channelDownButton: RelativeLayout,
    val backKeyButtonSecondary: RelativeLayout,
    val backKeyButton: RelativeLayout,
    val menuButton: RelativeLayout,
    val channelUpButton: RelativeLayout,
    val volumeDownButton: RelativeLayout,
    val volumeUpButton: RelativeLayout,
    val modeFlipper: ViewFlipper,
    val connectionDialog: LayoutBinding,
    val scanFlipper: ViewFlipper,
    val deviceNameText: TextView,
    val touchpadTabIcon: ImageView,
    val touchpadTab: RelativeLayout,
    val dpad: ContentBinding,
    val scanStopPanel: LinearLayout,
    val scanStartPanel: ConstraintBinding,
    val noDeviceLayout: LinearLayout,
    val scanStartTab: RelativeLayout,
    val scanStartButton: LinearLayout,
    val touchpad: DelegateWrapper,
    val dpadTabIcon: ImageView,
    val dpadTab: RelativeLayout,
    val settingsButton: RelativeLayout,
    val playPauseButton: RelativeLayout,
) {
    /** The connection panel and the device name, as the connection-state handlers name them. */
    val connectionStatus: LayoutBinding get() = connectionDialog
    val statusText: TextView get() = deviceNameText
}
