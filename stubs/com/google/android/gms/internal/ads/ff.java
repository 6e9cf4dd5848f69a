// Stand-in for the Google mobile ads SDK's internal video player factory (stubs/): only the members that app/billing/DispatchTask.java uses.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

public class ff {
    public final AtomicReference<Object> l = new AtomicReference<>();
}
