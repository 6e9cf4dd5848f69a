// Stand-in for the AdColony SDK's internal JSON helpers (stubs/): only the members that ads/RequestTimeoutTask.java uses.
package ads;

import com.adcolony.sdk.c0_2;

import org.json.JSONException;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static void putString(c0_2 json, String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public static void putInt(c0_2 json, String key, int value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
