// Stand-in (stubs/) for the StartApp ad SDK's start-up: no ad service is rebuilt.
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppSDK {
    static String appId;
    static boolean testAds;

    public static void setTestAdsEnabled(boolean enabled) {
        testAds = enabled;
    }

    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }
}
