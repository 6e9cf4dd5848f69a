package ads;

import com.adcolony.sdk.e_2;
import com.adcolony.sdk.f_2;
import com.adcolony.sdk.o_2;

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
			final f_2 session = sessionManager.sessions.get(adSessionId);
			final e_2 inlineSession = sessionManager.inlineSessions.get(adSessionId);
			// A manager from the regular session wins; the inline session is used only when none
			// is found there.
			o_2 omidManager = session == null ? null : session.e;

			if(omidManager == null && inlineSession != null){
				omidManager = inlineSession.getOmidManager();
			}

			// This is -1 when neither session gave a manager.
			final int sessionState = omidManager == null ? -1 : omidManager.e;

			// Listeners are attached only in state 2; in any other state this task does nothing.
			if(omidManager != null && sessionState == 2) {
				omidManager.a(trackerListener);
				omidManager.b(verificationEvents);
			}
		} catch (final IllegalArgumentException e) {
			AdLogger.log(0,0,LogText.prepare("IllegalArgumentException when creating omid session"), true);
		}
	}
}
