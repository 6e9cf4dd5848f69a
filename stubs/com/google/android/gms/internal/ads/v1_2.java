// Stand-in for the Google mobile ads SDK's internal event adapter (stubs/): only the members that app/billing/DispatchTask.java uses.
package com.google.android.gms.internal.ads;

public class v1_2 {
    public Object d;
}
