// Stand-in (stubs/) for the ad SDK's MobileAds: there is no ad service to start, so it is ready at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static void initialize(Context context, Runnable onComplete) {
        onComplete.run();
    }
}
