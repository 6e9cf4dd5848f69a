// Stand-in for the Google mobile ads SDK's internal error converter (stubs/): only the members that app/billing/DispatchTask.java uses.
package adsdk;

import aderror.AdErrorInfo;

public final class ErrorConverter {
    private ErrorConverter() {
    }

    public static AdErrorInfo convert(AdErrorInfo error) {
        return error;
    }
}
