/* Stand-in for Crashlytics' settings JSON transform (not served here) under a shrunk name, as app.billing.CompositeCallback.parseSettings calls it. */
package w6;

import c5.EmojiCompatConfig;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsTransform {
    AppSettings transform(EmojiCompatConfig clock, JSONObject json) throws JSONException;
}
