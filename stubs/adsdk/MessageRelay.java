// Stand-in for the Google mobile ads SDK's internal message relay (stubs/): only the members that app/billing/DispatchTask.java uses.
package adsdk;

public class MessageRelay {
    public Receiver receiver;

    public interface Receiver {
        void send(String message);
    }
}
