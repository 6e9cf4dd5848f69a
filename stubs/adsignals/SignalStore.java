// Stand-in for the Google mobile ads SDK's internal signal store (stubs/): only the members that app/billing/DispatchTask.java uses.
package adsignals;

import com.google.android.gms.internal.ads.hl;

public class SignalStore {
    public final hl pending = new hl();
}
