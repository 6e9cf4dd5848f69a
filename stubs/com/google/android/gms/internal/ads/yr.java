// Stand-in for the Google mobile ads SDK's internal future helpers (stubs/): only the members that app/billing/DispatchTask.java uses.
package com.google.android.gms.internal.ads;

import adsdk.PendingFuture;
import adsdk.Signal;

public class yr {
    public static PendingFuture<Signal> b(Signal value) {
        PendingFuture<Signal> future = new PendingFuture<>();
        future.complete(value);
        return future;
    }
}
