// Stand-in for the AdColony SDK's internal session handler (stubs/): only the members that ads/SessionEventListener.java uses.
package ads;

public class SessionHandler {
    public static boolean matches(SessionHandler handler, AdMessage message) {
        return false;
    }

    public void update() {
    }
}
