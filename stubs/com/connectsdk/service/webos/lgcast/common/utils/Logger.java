/* Stand-in for Connect SDK's LG-cast logger (not served here), as app.util.Utils (debug) and
   app.tasks.TaskDispatcher (b) call it. */
package com.connectsdk.service.webos.lgcast.common.utils;

import android.util.Log;

import java.util.Arrays;

public final class Logger {
    private static final String TAG = "LGCast";

    private Logger() {
    }

    public static void debug(String message, Object... args) {
        Log.d(TAG, args.length == 0 ? String.valueOf(message) : message + " " + Arrays.toString(args));
    }

    public static void b(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
