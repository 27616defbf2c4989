package app.dispatch2

import androidx.recyclerview.widget.RecyclerView
import navigation.FragmentNavigationUtils

/* Names DispatchRunnable.kt calls under other forms than the classes give them. (Its pairDevices.setDevices is
   A7's app/dispatch2/PairedDevices.kt.) */

/** Fails with the message when the value is missing (the emoji init callbacks' list, kind 5). */
internal fun FragmentNavigationUtils.checkNotNull(value: Any?, message: String) {
    if (value == null) throw NullPointerException(message)
}

/** RecyclerView.smoothScrollToPosition under its shrunk name (the material date picker's month scroll, kind 4). */
internal fun RecyclerView.d0(position: Int) = smoothScrollToPosition(position)
