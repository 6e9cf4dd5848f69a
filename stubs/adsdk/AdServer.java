// Stand-in (stubs/) for the ad network behind the ad SDK. It records every app-open request and
// fills none, unless a test's own call gave it an ad with fill(); answers come on the main thread.
package adsdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.s5_2;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdServer {
    public static final AdServer INSTANCE = new AdServer();
    /** The ad unit ids of the requests received, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final Queue<AppOpenAd> ads = new ConcurrentLinkedQueue<>();

    /** Gives the server one ad for the next request. */
    public void fill(AppOpenAd ad) {
        ads.add(ad);
    }

    s5_2 newAdManager(String adUnitId) {
        return new s5_2() {
            private AppOpenCallbackAdapter listener;

            @Override
            public void L2(OrientationInfo orientation) {
            }

            @Override
            public void M1(AppOpenCallbackAdapter listener) {
                this.listener = listener;
            }

            @Override
            public void I(Bundle request) {
                requests.add(adUnitId);
                AppOpenAd ad = ads.poll();
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (ad != null) listener.onLoaded(ad);
                    else listener.onFailed(new LoadAdError(3, "No fill."));
                });
            }
        };
    }
}
