// Stand-in for the Google mobile ads SDK's internal video command (stubs/): only the members that app/billing/DispatchTask.java uses.
package adsdk;

public class MediaCommand {
}
