package app.ads.bridge

import android.os.Handler
import android.os.Looper
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RokuRemoteControl

/** Kind 21: the Roku screen's main-thread post. */
fun RokuRemoteControl.postAction(action: Runnable) {
    view?.post(action) ?: Handler(Looper.getMainLooper()).post(action)
}
