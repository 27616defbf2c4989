/* Stand-in for Play Core's in-app update factory (the Play Store is not here): it builds the stand-in manager. */
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new common.UpdateManager(context);
    }
}
