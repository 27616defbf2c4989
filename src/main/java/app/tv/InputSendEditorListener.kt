/*
 * Sends the text typed into the remote dialog's input field to the TV over the fragment's
 * WebSocket when the keyboard's Done action fires. It then reports the outcome with a toast
 * launched on the main dispatcher.
 */
package app.tv

import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import app.binding.TvDialogLayoutBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InputSendEditorListener(
    @JvmField val binding: TvDialogLayoutBinding,
    @JvmField val fragment: TvRemoteFragment
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false leaves every other editor action unconsumed, so the framework's default
        // handling still applies.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false
        }

        val userInput = (binding.inputEdit as EditText).text.toString()
        if (userInput.isNotEmpty()) {
            val sock = fragment.socket
            // Whether or not the text is sent, the field is cleared afterwards; only empty input
            // leaves the field as is and shows a hint toast instead.
            if (sock != null && sock.isOpen) {
                Log.d("WebSocket", "Sending text: $userInput")
                sock.send(userInput)
                CoroutineScope(Dispatchers.Main).launch(block = ShowTextSentToast(fragment))
            } else {
                Log.e("WebSocket", "Not connected to TV")
                CoroutineScope(Dispatchers.Main).launch(block = ShowNotConnectedToast(fragment))
            }
            (binding.inputEdit as EditText).setText("")
        } else {
            Toast.makeText(fragment.safeContext(), "Please enter text", Toast.LENGTH_SHORT).show()
        }
        return true
    }
}
