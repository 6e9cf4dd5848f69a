// Stand-in for the Google mobile ads SDK's internal event relay (stubs/): only the members that app/billing/DispatchTask.java uses.
package adsdk;

import com.google.android.gms.internal.ads.tl;

public class EventRelay {
    public Listener listener;

    public interface Listener {
        void onEvent(tl event);
    }
}
