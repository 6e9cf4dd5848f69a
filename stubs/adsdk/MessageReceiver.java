// Stand-in for the Google mobile ads SDK's internal message receiver (stubs/): only the members that app/billing/DispatchTask.java uses.
package adsdk;

public interface MessageReceiver {
    void receive(String message);
}
