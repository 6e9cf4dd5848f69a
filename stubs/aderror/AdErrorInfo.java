// Stand-in for the Google mobile ads SDK's internal ad error (stubs/): only the members that app/billing/DispatchTask.java uses.
package aderror;

public class AdErrorInfo {
}
