// Stand-in for the AdColony SDK's internal ad view listener (stubs/): only the members that ads/RequestTimeoutTask.java uses.
package ads;

import com.adcolony.sdk.AdColonyZone;

public class AdView2 {
    public void onRequestNotFilled(AdColonyZone zone) {
    }
}
