package app.remote.actions

import androidx.fragment.app.FragmentActivity
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RokuRemoteControl

/** The activity the Roku remote is shown in (null once detached), as RokuDeviceInfoLoader names it. */
internal val RokuRemoteControl.hostActivity: FragmentActivity?
    get() = activity

/** The Roku remote's way back to the connect screen (action 2131361877, brand roku_tv, Wi-Fi). */
typealias RokuRemoteControlToDeviceConnectAction = RokuDeviceConnectAction
