// Stand-in for the Google mobile ads SDK's internal screenshot request (stubs/): only the members that app/billing/DispatchTask.java uses.
package com.google.android.gms.internal.ads;

public class be {
    public final Object h = new Object();
    public final nv a = new nv(new tw());
}
