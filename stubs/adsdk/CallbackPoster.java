// Stand-in for the Google mobile ads SDK's internal callback poster (stubs/): only the members that app/billing/DispatchTask.java uses.
package adsdk;

public class CallbackPoster {
    public Object callback;
}
