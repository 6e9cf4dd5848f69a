// Stand-in (stubs/) for the StartApp ad SDK's interstitial: no ad service is rebuilt, so showing an
// ad only counts it.
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppAd {
    static boolean splash = true;
    public static int shown;

    public static void disableSplash() {
        splash = false;
    }

    public static void showAd(Context context) {
        shown++;
    }
}
