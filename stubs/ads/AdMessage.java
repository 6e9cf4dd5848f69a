// Stand-in for the AdColony SDK's internal controller message (stubs/): only the members that ads/RequestTimeoutTask.java and ads/SessionEventListener.java uses.
package ads;

import com.adcolony.sdk.c0_2;

public class AdMessage {
    public AdMessage(String type, int module, c0_2 data) {
    }

    // No controller exists in the stand-in, so nothing is sent.
    public void send() {
    }
}
