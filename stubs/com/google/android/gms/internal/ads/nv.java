// Stand-in for the Google mobile ads SDK's internal protobuf message builder (stubs/): only the members that app/billing/DispatchTask.java uses.
package com.google.android.gms.internal.ads;

public class nv {
    public Object b;
    public boolean c;

    public nv(Object message) {
        b = message;
    }

    // Copy-on-write of the message; the stand-in message has no state to copy.
    public void g() {
    }

    public Object i() {
        c = true;
        return b;
    }
}
