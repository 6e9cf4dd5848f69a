// Stand-in for the AdColony SDK's internal session tracker (stubs/): only the members that ads/SessionStartTask.java uses.
package ads;

import com.adcolony.sdk.AdColonySession;

public class SessionTracker {
    public void startSession(AdColonySession session) {
    }
}
