/* Stand-in for Crashlytics' default settings transform (not served here) under the shrunk name t3.AppOpenAdHelper (no relation to the app's app.openad.AppOpenAdFlow), as app.billing.CompositeCallback.parseSettings builds it. */
package t3;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;
import w6.AppSettings;
import w6.SettingsTransform;

import org.json.JSONObject;

public class AppOpenAdHelper implements SettingsTransform {
    public AppOpenAdHelper(int kind) {}

    @Override
    public AppSettings transform(CurrentTimeProvider clock, JSONObject json) {
        return new AppSettings(clock.getCurrentTimeMillis() + 3600_000L, json);
    }
}
