// Stand-in for the Google mobile ads SDK's internal player event source (stubs/): only the members that app/billing/DispatchTask.java uses.
package adsdk;

public class PlayerEventSource {
    public Object host;
}
