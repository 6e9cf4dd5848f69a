/*
 * Calls its handler's update for each incoming message that SessionHandler.matches accepts for
 * that handler.
 */
package ads;

public class SessionEventListener implements EventListener {
	public final SessionHandler manager;

	public SessionEventListener(final SessionHandler manager) {
		this.manager = manager;
	}

	@Override
	public void handle(final AdMessage message) {
		if(SessionHandler.matches(manager, message)){
			manager.update();
		}
	}
}
