// Stand-in for the Google mobile ads SDK's internal event forwarder (stubs/): only the members that app/billing/DispatchTask.java uses.
package com.google.android.gms.internal.ads;

import adsdk.EventPayload;

public class wk {
    public Listener d;

    public interface Listener {
        void f0(EventPayload event);
    }
}
