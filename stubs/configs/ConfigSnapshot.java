/* Stand-in for Firebase Remote Config's ConfigContainer under a shrunk name (not served here), as app.remote.tasks.DispatchTask kind 1 reads its personalization metadata and values. */
package configs;

import org.json.JSONObject;

public class ConfigSnapshot {
    public JSONObject armMetadata = new JSONObject();
    public JSONObject values = new JSONObject();
}
