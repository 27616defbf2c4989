/* Stand-in for androidx.activity ActivityResultRegistry.CallbackAndContract (not public there) under its shrunk name, as app.callback.CallbackRunnable kind 2 reads it. */
package app.result;

import androidx.activity.result.ActivityResultCallback;

public class CallbackEntry {
    public final ActivityResultCallback<Object> callback;

    public CallbackEntry(ActivityResultCallback<Object> callback) {
        this.callback = callback;
    }
}
