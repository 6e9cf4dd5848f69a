// Stand-in for the AdColony SDK's internal ad view listener (stubs/): only the members that ads/RequestTimeoutTask.java uses.
package ads;

import com.adcolony.sdk.a_2;

public class AdView2 {
    public void onRequestNotFilled(a_2 zone) {
    }
}
