// Stand-in for the AdColony SDK's internal message listener (stubs/): only the members that ads/SessionEventListener.java uses.
package ads;

public interface EventListener {
    void handle(AdMessage message);
}
