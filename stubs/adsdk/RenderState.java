// Stand-in for the Google mobile ads SDK's internal render state (stubs/): only the members that app/billing/DispatchTask.java uses.
package adsdk;

public class RenderState {
}
