package ads

import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Keeps a loaded app-open ad in AdManager; a failed load leaves none.
 */
class AppOpenAdCallback(private val activity: Activity) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        AdManager.appOpenAd = ad
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        AdManager.appOpenAd = null
    }
}
