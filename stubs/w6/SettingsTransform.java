/* Stand-in for Crashlytics' settings JSON transform (not served here) under a shrunk name, as app.billing.CompositeCallback.parseSettings calls it. */
package w6;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsTransform {
    AppSettings transform(CurrentTimeProvider clock, JSONObject json) throws JSONException;
}
