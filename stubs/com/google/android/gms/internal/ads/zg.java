// Stand-in for the Google mobile ads SDK's internal adapter client (stubs/): only the members that app/billing/DispatchTask.java uses.
package com.google.android.gms.internal.ads;

public class zg {
}
