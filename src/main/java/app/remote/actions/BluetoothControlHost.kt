package app.remote.actions

import androidx.fragment.app.FragmentActivity
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.BluetoothRemoteControl

/** The activity the Bluetooth remote is shown in, as BluetoothVisibilityAction names it. */
internal val BluetoothRemoteControl.hostActivity: FragmentActivity
    get() = requireActivity()
