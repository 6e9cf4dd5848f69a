/*
 * Runnable that clears the shared controller's pendingSession flag, then asks the given tracker to
 * start the session captured at construction.
 */
package ads;

import com.adcolony.sdk.AdColonySession;

public class SessionStartTask implements Runnable {
	public final SessionTracker tracker;
	public final AdColonySession session;

	public SessionStartTask(final AdSessionManager mgr, final SessionTracker tracker, final AdColonySession session) {
		this.tracker = tracker;
		this.session = session;
	}

	@Override
	public void run() {
		AdColonyController.get().pendingSession = false;
		tracker.startSession(session);
	}
}
