// Stand-in for the AdColony SDK's internal JSON helpers (stubs/): only the members that ads/RequestTimeoutTask.java uses.
package ads;

import com.adcolony.sdk.AdColonyJson;

import org.json.JSONException;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static void putString(AdColonyJson json, String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public static void putInt(AdColonyJson json, String key, int value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
