package databinding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ConnectBinding
import com.zalnovex.universal.tv.remote.R
import touchpad.TouchPadBinding

/**
 * View binding of the Android TV remote screen (screen_remote_control), built by RemoteControlScreen.bindViews
 * from its lookups, in that order. Ids are shared with the Bluetooth remote (FragmentRemoteBinding), which
 * names the same views: header back, tabs, home, mute, power, volume, settings.
 */
class ScreenRemoteControlBinding(
    /** remote_back_key: sends BACK. */
    val backButton: View,
    val bgFrame: View,
    val headerBackButton: ImageView,
    val controlsTabLayout: RelativeLayout,
    val controlsTabButton: LinearLayout,
    /** cl_view: channel up. */
    val channelUpButton: RelativeLayout,
    val homeButton: RelativeLayout,
    val muteButton: RelativeLayout,
    /** cl_view_send: channel down. */
    val channelDownButton: RelativeLayout,
    val powerButton: RelativeLayout,
    /** menu_button (the Bluetooth remote's menu): sends INFO here. */
    val infoButton: RelativeLayout,
    /** control_tv_name_switch: the header's action (connect prompt). */
    val headerActionLayout: RelativeLayout,
    val volumeDownButton: RelativeLayout,
    val volumeUpButton: RelativeLayout,
    /** The touchpad / d-pad pages. */
    val controlPadFlipper: ViewFlipper,
    /** The number pad / controls pages. */
    val numberPadFlipper: ViewFlipper,
    rootLayout: ConstraintLayout,
    /** header_title: the TV's name. */
    val deviceNameText: TextView,
    val touchpadTabIcon: ImageView,
    val touchpadTab: RelativeLayout,
    val dpad: DpadBinding,
    val controlsPanel: LinearLayout,
    val numberPad: NumberPadBinding,
    val numberTabLayout: RelativeLayout,
    val numberTabButton: LinearLayout,
    val touchPad: TouchPadBinding,
    val dpadTabIcon: ImageView,
    val dpadTab: RelativeLayout,
    val settingsButton: RelativeLayout,
    /** play_pause_button slot: opens the text keyboard (connect prompt while disconnected). */
    val keyboardButton: RelativeLayout,
) : ConnectBinding(rootLayout) {

    /** A pad panel under the name the recovered flipper actions read (constraintLayout). */
    class Panel(val constraintLayout: ViewGroup)

    /** The touchpad under the name the recovered flipper actions read (target). */
    class TouchTarget(val target: ViewGroup)

    val rootLayout: ConstraintLayout get() = root

    /** The status panel (loading_layout) and its text, which reads "disconnected" when the TV dropped. */
    val statusPanel: LayoutLoadingBinding get() = LayoutLoadingBinding.bind(root.findViewById(R.id.loading_layout))
    val status: TextView get() = statusPanel.statusText

    /** Names of the recovered action classes (RemoteControlDeferredAction): the two flippers and their pages. */
    val flipper: ViewFlipper get() = controlPadFlipper
    val secondFlipper: ViewFlipper get() = numberPadFlipper
    val linearLayout: LinearLayout get() = controlsPanel
    val constraintBinding: Panel get() = Panel(numberPad.numberPadPanel as ViewGroup)
    val contentBinding: Panel get() = Panel(dpad.dpadPanel as ViewGroup)
    val delegateWrapper: TouchTarget get() = TouchTarget(touchPad.touchArea as ViewGroup)
}
