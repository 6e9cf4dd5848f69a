/*
 * Runnable that attaches a tracker listener and verification events to the OMID manager of one ad
 * session, looked up by id in the session manager's regular and inline session maps. The regular
 * session's manager is preferred, with the inline session's as a fallback. Attaching happens only
 * when that manager's state is 2, and an IllegalArgumentException is logged rather than thrown.
 */
package ads;

import com.adcolony.sdk.AdColonyInlineSession;
import com.adcolony.sdk.AdColonyOmidManager;
import com.adcolony.sdk.AdColonySession;

public class OmidSessionTask implements Runnable {
	public final AdSessionManager sessionManager;
	public final String adSessionId;
	public final TrackerListener trackerListener;
	public final VerificationEvents verificationEvents;

	public OmidSessionTask(final AdSessionManager sessionManager, final String adSessionId,
			final TrackerListener trackerListener, final VerificationEvents verificationEvents) {
		this.sessionManager = sessionManager;
		this.adSessionId = adSessionId;
		this.trackerListener = trackerListener;
		this.verificationEvents = verificationEvents;
	}

	@Override
	public void run() {
		try {
			final AdColonySession session = sessionManager.sessions.get(adSessionId);
			final AdColonyInlineSession inlineSession = sessionManager.inlineSessions.get(adSessionId);
			AdColonyOmidManager omidManager = session == null ? null : session.omidManager;

			if(omidManager == null && inlineSession != null){
				omidManager = inlineSession.getOmidManager();
			}

			// -1 stands for no manager and never equals 2, so nothing is attached.
			final int sessionState = omidManager == null ? -1 : omidManager.state;

			if(omidManager != null && sessionState == 2) {
				omidManager.attachTrackerListener(trackerListener);
				omidManager.attachVerificationEvents(verificationEvents);
			}
		} catch (final IllegalArgumentException e) {
			AdLogger.log(0,0,LogText.prepare("IllegalArgumentException when creating omid session"), true);
		}
	}
}
