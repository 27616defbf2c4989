/* Stand-in for the AppLovin SDK's logger under its shrunk name (not served here), as app.util.Utils calls it:
   a(tag, message) logs. */
package com.applovin.impl.sdk;

import android.util.Log;

public class n_2 {
    public void a(String tag, String message) {
        Log.d(tag, message);
    }
}
