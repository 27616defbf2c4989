package images

import android.widget.ImageView
import com.zalnovex.universal.tv.remote.R

/** Shows the device icon of a Bluetooth row. */
fun ImageView.showTvIcon() {
    setImageResource(R.drawable.tv_icon)
}
