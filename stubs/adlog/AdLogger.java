// Stand-in for the Google mobile ads SDK's internal logger (stubs/): only the members that app/billing/DispatchTask.java uses.
package adlog;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
