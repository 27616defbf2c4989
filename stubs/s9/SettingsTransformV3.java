/* Stand-in for Crashlytics' version-3 settings transform (not served here) under a shrunk name, as app.billing.CompositeCallback.parseSettings builds it. */
package s9;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;
import w6.AppSettings;
import w6.SettingsTransform;

import org.json.JSONObject;

public class SettingsTransformV3 implements SettingsTransform {
    public SettingsTransformV3(int kind) {}

    @Override
    public AppSettings transform(CurrentTimeProvider clock, JSONObject json) {
        long ttlSeconds = json.optLong("cache_duration", 3600);
        return new AppSettings(clock.getCurrentTimeMillis() + ttlSeconds * 1000L, json);
    }
}
