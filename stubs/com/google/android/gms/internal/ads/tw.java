// Stand-in for the Google mobile ads SDK's internal protobuf screenshot message (stubs/): only the members that app/billing/DispatchTask.java uses.
package com.google.android.gms.internal.ads;

public class tw {
    public static void H(tw message, qw image) {
    }
}
