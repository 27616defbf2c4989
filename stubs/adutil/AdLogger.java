/* Stand-in for the Google Mobile Ads client logger as LanguageScreen inlines it (the SDK is not served here). */
package adutil;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {
    }

    public static void logWarning(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
