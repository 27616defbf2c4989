package databinding


import android.view.View
import android.widget.ImageView
import com.zalnovex.universal.tv.remote.R
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import app.ads.bridge.DelegateWrapper
/** View binding of the Bluetooth remote screen (fragment_remote): header, keys, the pad pages and tabs, the connection panel. */
class FragmentRemoteBinding(
    val backButton: ImageView,
    val controlsTabLayout: RelativeLayout,
    val controlsTabButton: LinearLayout,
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
    val controlPadFlipper: ViewFlipper,
    val connectionDialog: LayoutLoadingBinding,
    val numberPadFlipper: ViewFlipper,
    val deviceNameText: TextView,
    val touchpadTabIcon: ImageView,
    val touchpadTab: RelativeLayout,
    val dpad: BluetoothDpadBinding,
    val controlsPanel: LinearLayout,
    val numberPad: NumberPadPageBinding,
    val noDeviceLayout: LinearLayout,
    val numberTabLayout: RelativeLayout,
    val numberTabButton: LinearLayout,
    val touchpad: DelegateWrapper,
    val dpadTabIcon: ImageView,
    val dpadTab: RelativeLayout,
    val settingsButton: RelativeLayout,
    val playPauseButton: RelativeLayout,
) {
    /** The connection panel and the device name, as the connection-state handlers name them. */
    val connectionStatus: LayoutLoadingBinding get() = connectionDialog
    val statusText: TextView get() = deviceNameText
    val status: TextView get() = deviceNameText

    /**
     * The pad pages as the tab and exit actions (BluetoothVisibilityAction) name them: flipperA holds the
     * touchpad (panelA) and d-pad (panelB) pages, flipperB the number pad (panelC) and controls (panelD);
     * panelE is the remote area shown while connected, disconnectedView the no-device layout.
     */
    val flipperA: ViewFlipper get() = controlPadFlipper
    val flipperB: ViewFlipper get() = numberPadFlipper
    val panelA: Page get() = Page(touchpad.touchArea)
    val panelB: Page get() = Page(dpad.container)
    val panelC: View get() = numberPad.container
    val panelD: Page get() = Page(controlsPanel)
    val panelE: Page get() = Page(remoteLayout)
    val disconnectedView: View get() = noDeviceLayout

    /** The remote's key area (remote_container), shown once the TV is connected. */
    val remoteLayout: View get() = backButton.rootView.findViewById(R.id.remote_container)

    /** One page of the screen under the names the actions read its root by. */
    class Page(private val view: View) {
        val contentLayout: View get() = view
        val mainLayout: View get() = view
        val innerLayout: View get() = view
        val connectedLayout: View get() = view
    }
}
