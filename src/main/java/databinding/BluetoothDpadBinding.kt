package databinding

import android.view.View
import android.widget.RelativeLayout
import com.zalnovex.universal.tv.remote.R

/** The Bluetooth remote's d-pad include (layout_dpad): OK, the four directions (pressable), the corner keys. */
class BluetoothDpadBinding private constructor(view: View) {
    val container: View = view
    val okButton: RelativeLayout = view.findViewById(R.id.dpad_center)
    val upButton: RelativeLayout = view.findViewById(R.id.dpad_up)
    val downButton: RelativeLayout = view.findViewById(R.id.dpad_down)
    val leftButton: RelativeLayout = view.findViewById(R.id.dpad_left)
    val rightButton: RelativeLayout = view.findViewById(R.id.dpad_right)
    val arrowUp: View = view.findViewById(R.id.dpad_corner_top_start)
    val arrowDown: View = view.findViewById(R.id.dpad_corner_top_end)
    val arrowLeft: View = view.findViewById(R.id.dpad_corner_bottom_start)
    val arrowRight: View = view.findViewById(R.id.dpad_corner_bottom_end)

    companion object {
        @JvmStatic
        fun bind(view: View): BluetoothDpadBinding = BluetoothDpadBinding(view)
    }
}
