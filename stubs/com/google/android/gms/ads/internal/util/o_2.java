// Stand-in for the Google mobile ads SDK's internal user-agent holder (stubs/): only the members that app/billing/DispatchTask.java uses.
package com.google.android.gms.ads.internal.util;

public class o_2 {
    public final Object d = new Object();
    public String e;

    public static String K() {
        return System.getProperty("http.agent", "");
    }
}
