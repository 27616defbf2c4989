package app.remote.actions

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.tv.ConnectionDialogHelper
import app.dispatch.NoOpCallback
import app.hid.KeyReports
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.BluetoothRemoteControl
import kotlinx.coroutines.launch

internal class BluetoothTouchListener(private val control: BluetoothRemoteControl, private val payload: ByteArray) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Acts on a press only when a device is connected: the payload repeats until the release.
        // Without one, only the release matters.
        if (event.action == MotionEvent.ACTION_DOWN && control.connectedDevice != null) {
            control.keyHeld.value = true
            control.lifecycleScope.launch { BluetoothSendLoop(control, payload).invoke() }
        }
        if (event.action == MotionEvent.ACTION_UP) {
            // Releasing with no device shows the dialog, whose action uses mode 0 to open the
            // connect screen.
            if (control.connectedDevice == null) {
                control.activity
                    ?.also {
                        ConnectionDialogHelper.showConnectionDialog(
                            it,
                            control.getString(R.string.enable_bluetooth_headset_profile),
                            BluetoothVisibilityAction(0, control),
                        )
                    }
            } else {
                // With a device connected, the release ends the repeat and sends the release
                // report, then runs the ad before action 9.
                control.keyHeld.value = false
                (control.requireActivity() as MainActivity).viewModel.send(KeyReports.releaseReport())
                control.showAdThen(NoOpCallback(9))
            }
        }
        // Returns false, so the touch is not consumed and the view still handles it.
        return false
    }
}
