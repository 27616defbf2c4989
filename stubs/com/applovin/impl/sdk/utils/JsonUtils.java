/* Stand-in for the AppLovin SDK's JSON helpers (not served here), as app.util.Utils calls them. */
package com.applovin.impl.sdk.utils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static JSONArray getJSONArray(JSONObject object, String key, JSONArray defaultValue) {
        if (object == null) {
            return defaultValue;
        }
        JSONArray value = object.optJSONArray(key);
        return value != null ? value : defaultValue;
    }
}
