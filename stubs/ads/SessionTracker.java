// Stand-in for the AdColony SDK's internal session tracker (stubs/): only the members that ads/SessionStartTask.java uses.
package ads;

import com.adcolony.sdk.f_2;

public class SessionTracker {
    public void startSession(f_2 session) {
    }
}
