package timers

import android.os.CountDownTimer
import app.ui.ViewHelpers
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.BluetoothRemoteControl

/**
 * The Bluetooth remote's connection timer: started with the connecting dialog; if the TV has not
 * connected when it runs out (the screen stops it on connection), the dialog turns into the
 * "waiting for device" state with its retry and close buttons and the status icon.
 */
class ConnectionTimer(private val control: BluetoothRemoteControl) : CountDownTimer(TIMEOUT_MS, TICK_MS) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        val dialog = control.binding?.connectionDialog ?: return
        ViewHelpers.visible(dialog.root)
        ViewHelpers.visible(dialog.buttonsLayout)
        ViewHelpers.gone(dialog.progressBar)
        ViewHelpers.visible(dialog.statusIcon)
        control.context?.let { dialog.statusText.text = it.getString(R.string.txtWaitingForDevice) }
    }

    companion object {
        const val TIMEOUT_MS = 30_000L
        const val TICK_MS = 1_000L
    }
}
