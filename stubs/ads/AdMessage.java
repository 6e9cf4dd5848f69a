// Stand-in for the AdColony SDK's internal controller message (stubs/): only the members that ads/RequestTimeoutTask.java and ads/SessionEventListener.java uses.
package ads;

import com.adcolony.sdk.AdColonyJson;

public class AdMessage {
    public AdMessage(String type, int module, AdColonyJson data) {
    }

    // No controller exists in the stand-in, so nothing is sent.
    public void send() {
    }
}
