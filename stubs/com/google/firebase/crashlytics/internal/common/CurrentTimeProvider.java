/* Stand-in for Crashlytics' current-time provider (not served here), as app.billing.CompositeCallback.parseSettings passes it. */
package com.google.firebase.crashlytics.internal.common;

public class CurrentTimeProvider {
    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
