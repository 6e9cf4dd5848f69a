// Stand-in for the AdColony SDK's internal controller singleton (stubs/): only the members that ads/MessageFactory.java, ads/RequestTimeoutTask.java and ads/SessionStartTask.java uses.
package ads;

public class AdColonyController {
    private static final AdColonyController INSTANCE = new AdColonyController();

    public int adViewTimeout;
    public boolean pendingSession;
    private final State state = new State();

    public static AdColonyController get() {
        return INSTANCE;
    }

    public State getState() {
        return state;
    }

    public static class State {
        public void refresh() {
        }
    }
}
