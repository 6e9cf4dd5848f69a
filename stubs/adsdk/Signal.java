// Stand-in for the Google mobile ads SDK's internal signal (stubs/): only the members that app/billing/DispatchTask.java uses.
package adsdk;

public class Signal {
}
