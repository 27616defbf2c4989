/* Stand-in for the Google Mobile Ads logger under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package z4;

import android.util.Log;

public final class j {
    private j() {
    }

    public static void e(String message, Throwable th) {
        Log.e("Ads", message, th);
    }

    public static void b(String message) {
        Log.d("Ads", message);
    }
}
