/* Stand-in for Connect SDK's Util (not served here), as app.util.Utils calls it: postError reports the error to the
   listener on the main thread. */
package com.connectsdk.core;

import android.os.Handler;
import android.os.Looper;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

public final class Util {
    private Util() {
    }

    public static void postError(final ResponseListener listener, final ServiceCommandError error) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(error));
    }
}
