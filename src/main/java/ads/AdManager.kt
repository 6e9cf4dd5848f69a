/*
 * Holds at most one loaded app-open ad in shared state. AppOpenAdCallback stores it or clears it
 * when a load ends. showAd presents it only if one is held, and dismissal drops it so that each ad
 * shows once. isShowing is true while the ad covers the screen.
 */
package ads

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Keeps the loaded app-open ad and shows it once.
 */
object AdManager {
    var isShowing = false
    var callback: AppOpenAdCallback? = null
    var appOpenAd: AppOpenAd? = null

    fun initialize(activity: Activity) {
        MobileAds.initialize(activity) {}
    }

    fun isAdAvailable(): Boolean = appOpenAd != null

    fun buildRequest(): AdRequest = AdRequest.Builder().build()

    fun showAd(activity: Activity) {
        // With no ad held, the call returns and shows nothing.
        val ad = appOpenAd ?: return
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                isShowing = true
            }

            override fun onAdDismissedFullScreenContent() {
                // An ad shows once: the next start loads a new one.
                appOpenAd = null
                isShowing = false
            }
        })
        ad.show(activity)
    }
}
