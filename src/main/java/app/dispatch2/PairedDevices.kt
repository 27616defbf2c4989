package app.dispatch2

import androidx.lifecycle.MutableLiveData

/** A device list's new content (LiveData.setValue), as DispatchRunnable names it. */
fun <T> MutableLiveData<T>.setDevices(devices: T) {
    value = devices
}
