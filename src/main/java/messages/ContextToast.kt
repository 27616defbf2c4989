package messages

import android.content.Context

/** showToast with the context as receiver, as the Roku remote calls it. */
fun Context.showToast(text: String) = showToast(this, text)
