package databinding

import android.view.View
import com.zalnovex.universal.tv.remote.R

/** The Android TV remote's number pad include (layout_number_pad): digits, menu, text input and media keys. */
class NumberPadBinding private constructor(view: View) {
    val numberPadPanel: View = view
    val button0: View = view.findViewById(R.id.num_0)
    val button1: View = view.findViewById(R.id.num_1)
    val button2: View = view.findViewById(R.id.num_2)
    val button3: View = view.findViewById(R.id.num_3)
    val button4: View = view.findViewById(R.id.num_4)
    val button5: View = view.findViewById(R.id.num_5)
    val button6: View = view.findViewById(R.id.num_6)
    val button7: View = view.findViewById(R.id.num_7)
    val button8: View = view.findViewById(R.id.num_8)
    val button9: View = view.findViewById(R.id.num_9)
    val settingsButton: View = view.findViewById(R.id.num_settings)
    val previousButton: View = view.findViewById(R.id.num_previous)
    val nextButton: View = view.findViewById(R.id.num_next)
    val playButton: View = view.findViewById(R.id.num_play)
    val pauseButton: View = view.findViewById(R.id.num_pause)
    val inputButton: View = view.findViewById(R.id.num_input)
    val menuButton: View = view.findViewById(R.id.num_menu)

    companion object {
        @JvmStatic
        fun bind(view: View): NumberPadBinding = NumberPadBinding(view)
    }
}
