/* Stand-in for androidx.activity ActivityResultRegistry's bookkeeping (its fields are not public there) under its shrunk names, as app.callback.CallbackRunnable kinds 2 and up use it. */
package app.registry;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import app.result.CallbackEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ResultRegistry {
    public final Map<Integer, String> keyByRequestCode = new HashMap<>();
    public final Map<String, CallbackEntry> callbacksByKey = new HashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    public final Map<String, Object> parsedPendingResults = new HashMap<>();
    public final Bundle pendingResults = new Bundle();

    /** Delivers a launch's result to its callback, or keeps it until one is registered; false if the request code is unknown. */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = keyByRequestCode.get(requestCode);
        if (key == null) return false;
        CallbackEntry entry = callbacksByKey.get(key);
        if (entry != null && entry.callback != null && launchedKeys.remove(key)) {
            entry.callback.onActivityResult(new ActivityResult(resultCode, data));
        } else {
            parsedPendingResults.remove(key);
            pendingResults.putParcelable(key, new ActivityResult(resultCode, data));
        }
        return true;
    }
}
