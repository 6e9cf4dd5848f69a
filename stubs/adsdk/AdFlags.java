// Stand-in for the Google mobile ads SDK's internal flag keys (stubs/): only the members that app/billing/DispatchTask.java uses.
package adsdk;

public enum AdFlags {
    VIDEO_METADATA
}
