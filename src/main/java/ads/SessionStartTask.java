package ads;

import com.adcolony.sdk.f_2;

public class SessionStartTask implements Runnable {
	public final SessionTracker tracker;
	public final f_2 session;

	public SessionStartTask(final AdSessionManager mgr, final SessionTracker tracker, final f_2 session) {
		this.tracker = tracker;
		this.session = session;
	}

	@Override
	public void run() {
		// The flag is cleared before startSession runs, so it is already false during the start.
		AdColonyController.get().pendingSession = false;
		tracker.startSession(session);
	}
}
