// Stand-in (stubs/) for the ad SDK's task that creates an ad manager for one ad unit.
package adsdk;

import android.content.Context;

import com.google.android.gms.internal.ads.oa;

public final class AdManagerTask {
    private final AdServer factory;
    private final String adUnitId;

    public AdManagerTask(AdServer factory, Context context, AdSizeInfo size, String adUnitId, oa adapter, int format) {
        this.factory = factory;
        this.adUnitId = adUnitId;
    }

    public Object create(Context context, boolean remote) {
        return factory.newAdManager(adUnitId);
    }
}
