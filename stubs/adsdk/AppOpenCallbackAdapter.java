// Stand-in (stubs/) for the ad SDK's adapter from the internal load listener to the app's callback.
package adsdk;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenCallbackAdapter {
    private final AppOpenAd.AppOpenAdLoadCallback callback;
    private final String adUnitId;

    public AppOpenCallbackAdapter(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    void onLoaded(AppOpenAd ad) {
        callback.onAdLoaded(ad);
    }

    void onFailed(LoadAdError error) {
        callback.onAdFailedToLoad(error);
    }
}
