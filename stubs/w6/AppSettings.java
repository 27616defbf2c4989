/* Stand-in for Crashlytics' parsed settings (not served here) under a shrunk name, as app.billing.CompositeCallback reads it. */
package w6;

import org.json.JSONObject;

public class AppSettings {
    public final long expiresAtMillis;
    public final JSONObject json;

    public AppSettings(long expiresAtMillis, JSONObject json) {
        this.expiresAtMillis = expiresAtMillis;
        this.json = json;
    }
}
