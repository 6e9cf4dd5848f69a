// Stand-in for the Google mobile ads SDK's internal player load result (stubs/): only the members that app/billing/DispatchTask.java uses.
package adsdk;

public class LoadResult {
}
