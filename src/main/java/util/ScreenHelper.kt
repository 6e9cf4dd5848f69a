package util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import ads.AdSettings
import com.startapp.sdk.adsbase.StartAppAd

object ScreenHelper {
    /** The remainder of a by b, never negative for a positive b. */
    @JvmStatic
    fun mod(a: Int, b: Int): Int = ((a % b) + b) % b

    @JvmStatic
    fun mod(a: Long, b: Long): Long = ((a % b) + b) % b

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Opens this app's page in the store, or on the store's site where no store app is. */
    @JvmStatic
    fun rate(activity: Activity) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName))
            )
        }
    }

    /** Moving to another screen is when an interstitial ad shows, while ads are on. */
    @JvmStatic
    fun onScreenChange(activity: Activity) {
        if (AdSettings.enabled == true) StartAppAd.showAd(activity)
    }
}
