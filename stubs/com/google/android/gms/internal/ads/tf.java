// Stand-in for the Google mobile ads SDK's internal video controller (stubs/): only the members that app/billing/DispatchTask.java uses.
package com.google.android.gms.internal.ads;

import adsdk.MediaCommand;

public class tf {
    public pf a;

    public void a4(MediaCommand command) {
    }
}
