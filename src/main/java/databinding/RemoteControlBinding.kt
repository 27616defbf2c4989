package databinding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.zalnovex.universal.tv.remote.R

/**
 * View binding of the Roku remote screen (screen_roku_remote_control): header, the no-device and
 * loading panel, the touchpad/d-pad tabs and pages, every key, and the buttons/media pages.
 */
class RemoteControlBinding private constructor(val root: View) {
    private fun <T : View> find(id: Int): T = root.findViewById(id)

    val tvDeviceName: TextView = find(R.id.roku_device_name)
    val ivBack: ImageView = find(R.id.roku_back)
    val disconnectedLayout: View = find(R.id.roku_disconnected)
    val touchpadTab: View = find(R.id.roku_touchpad_tab)
    val dpadTab: View = find(R.id.roku_dpad_tab)
    val ivTouchpadTab: ImageView = find(R.id.roku_touchpad_tab_icon)
    val ivDpadTab: ImageView = find(R.id.roku_dpad_tab_icon)
    val remoteCard: View = find(R.id.roku_remote_card)
    val homeButton: View = find(R.id.roku_home)
    val backButton: View = find(R.id.roku_back_key)
    val infoButton: View = find(R.id.roku_info)
    val playButton: View = find(R.id.roku_play)
    val rewindButton: View = find(R.id.roku_rewind)
    val forwardButton: View = find(R.id.roku_forward)
    val searchButton: View = find(R.id.roku_search)
    val muteButton: View = find(R.id.roku_mute)
    val powerButton: View = find(R.id.roku_power)
    val replayButton: View = find(R.id.roku_replay)
    val volumeUpButton: View = find(R.id.roku_volume_up)
    val volumeDownButton: View = find(R.id.roku_volume_down)
    val buttonsTabButton: View = find(R.id.roku_buttons_tab_button)
    val mediaTabButton: View = find(R.id.roku_media_tab_button)
    val buttonsTab: View = find(R.id.roku_buttons_tab)
    val mediaTab: View = find(R.id.roku_media_tab)
    val mediaPage: View = find(R.id.roku_media_page)
    /**
     * The pages as the tab actions (RokuVisibilityAction 0-3) name them: the touchpad (panelA) and
     * d-pad (panelB) pages, the buttons (panelC) and media (panelD) pages. The layout shows the pages
     * side by side, so there is no flipper to turn (flipper, flipperB are null); status is the
     * device-name label.
     */
    val flipper: android.widget.ViewFlipper? get() = null
    val flipperB: android.widget.ViewFlipper? get() = null
    val panelA: Page get() = Page(touchPad.touchArea)
    val panelB: Page get() = Page(cornerPadOfRemote.dpadContainer)
    val panelC: View get() = buttonsPage.buttonsContainer
    val panelD: Page get() = Page(mediaPage)
    val status: TextView get() = tvDeviceName

    /** One page under the names the actions read its root by. */
    class Page(private val view: View) {
        val contentLayout: View get() = view
        val mainLayout: View get() = view
        val innerLayout: View get() = view
    }

    val includeLoader = Loader()
    val cornerPadOfRemote = CornerPad()
    val touchPad = TouchPad()
    val buttonsPage = ButtonsPage()

    /** The no-device / loading panel. */
    inner class Loader {
        val layoutLoading: View = find(R.id.roku_loading)
        val ivNoDevice: ImageView = find(R.id.roku_no_device_icon)
        val tvNoDevice: TextView = find(R.id.roku_no_device_text)
        val progressBar: ProgressBar = find(R.id.roku_progress)
        val tvScanning: TextView = find(R.id.roku_scanning_text)
    }

    /** The d-pad page: OK and the directions, with a highlight per direction. */
    inner class CornerPad {
        val dpadContainer: View = find(R.id.roku_dpad_container)
        val dpadOk: View = find(R.id.roku_dpad_ok)
        val dpadUp: View = find(R.id.roku_dpad_up)
        val dpadDown: View = find(R.id.roku_dpad_down)
        val dpadLeft: View = find(R.id.roku_dpad_left)
        val dpadRight: View = find(R.id.roku_dpad_right)
        val upHighlight: View = find(R.id.roku_up_highlight)
        val downHighlight: View = find(R.id.roku_down_highlight)
        val leftHighlight: View = find(R.id.roku_left_highlight)
        val rightHighlight: View = find(R.id.roku_right_highlight)
    }

    /** The touchpad page. */
    inner class TouchPad {
        val touchArea: View = find(R.id.roku_touch_area)
    }

    /** The buttons page. */
    inner class ButtonsPage {
        val buttonsContainer: View = find(R.id.roku_buttons_container)
    }

    companion object {
        @JvmStatic
        fun bind(view: View): RemoteControlBinding = RemoteControlBinding(view)
    }
}
