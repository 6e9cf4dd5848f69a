// Stand-in for the AdColony SDK's internal logger (stubs/): only the members that ads/OmidSessionTask.java and ads/RequestTimeoutTask.java uses.
package ads;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {
    }

    public static void log(int level, int channel, String message, boolean always) {
        Log.i("AdColony", message);
    }
}
