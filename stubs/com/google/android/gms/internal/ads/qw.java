// Stand-in for the Google mobile ads SDK's internal protobuf image message (stubs/): only the members that app/billing/DispatchTask.java uses.
package com.google.android.gms.internal.ads;

public class qw {
    public static nv w() {
        return new nv(new qw());
    }

    public static void z(qw image, av bytes) {
    }

    public static void y(qw image) {
    }

    public static void A(qw image) {
    }
}
