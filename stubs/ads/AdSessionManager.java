// Stand-in for the AdColony SDK's internal ad session manager (stubs/): only the members that ads/OmidSessionTask.java, ads/RequestTimeoutTask.java and ads/SessionStartTask.java uses.
package ads;

import com.adcolony.sdk.AdColonyInlineSession;
import com.adcolony.sdk.AdColonySession;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdSessionManager {
    public final Map<String, AdColonySession> sessions = new ConcurrentHashMap<>();
    public final Map<String, AdColonyInlineSession> inlineSessions = new ConcurrentHashMap<>();
    public final Map<String, Object> pendingRequests = new ConcurrentHashMap<>();
    public final Map<String, AdView2> adViewRequests = new ConcurrentHashMap<>();
}
