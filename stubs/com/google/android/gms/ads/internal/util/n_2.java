// Stand-in for the Google mobile ads SDK's internal cached settings (stubs/): only the members that app/billing/DispatchTask.java uses.
package com.google.android.gms.ads.internal.util;

public class n_2 {
    private final o_2 userAgent = new o_2();

    public o_2 i0() {
        return userAgent;
    }
}
