/*
 * Checks when app-open ads are requested and shown. An unpaid user's app asks for an ad on coming
 * to the foreground, keeps a loaded ad and shows it on the next return, while a subscriber's app
 * asks for none. AdServer.INSTANCE records each requested ad unit id in requests and answers with
 * an ad passed to fill. Foreground changes come through ProcessLifecycleOwner, so
 * backgroundAndBack waits past its delay before returning.
 */
package ru.maps.builder

import adsdk.AdServer
import ads.AdManager
import ads.AdSettings
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.appopen.AppOpenAd
import data.SubscriptionStatus
import java.time.Duration
import org.ixtatec.naperone.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class OpenAdTest {
    private val requests = AdServer.INSTANCE.requests

    private fun reset(purchased: Boolean) {
        // AdServer.INSTANCE lives across tests, so its record is cleared before the reset and
        // earlier apps' requests do not count.
        requests.clear()
        Harness.reset(purchased)
    }

    /** Sends the app to the background, past ProcessLifecycleOwner's 700 ms delay, and back. */
    private fun backgroundAndBack(controller: ActivityController<MainActivity>) {
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // onRestart then onStart, as when the user comes back; start() alone would leave the activity
        // marked stopped, so that the next stop() would not run.
        controller.restart()
        shadowOf(Looper.getMainLooper()).idle()
        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun unpaidUserGetsAnAppOpenAdLoadedOnOneForegroundAndShownOnTheNext() {
        reset(purchased = false)
        val controller = Harness.launch()
        val adUnitId = controller.get().getString(R.string.open_ad_unit_id)
        // The first request follows the launch; idle then lets any further one in before the list
        // is compared.
        assertTrue(Harness.idleUntil { requests.isNotEmpty() })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(adUnitId), requests.toList())
        // Nothing was filled yet, so after one request for the open-ad unit no ad is kept or
        // shown.
        assertNull(AdManager.appOpenAd)
        assertFalse(AdManager.isShowing)

        val ad = AppOpenAd(adUnitId)
        // The next request is answered with this ad.
        AdServer.INSTANCE.fill(ad)
        backgroundAndBack(controller)
        // The second foreground requests again and stores the filled ad without showing it.
        assertTrue(Harness.idleUntil { AdManager.appOpenAd != null })
        assertSame(ad, AdManager.appOpenAd)
        assertEquals(listOf(adUnitId, adUnitId), requests.toList())
        assertFalse(AdManager.isShowing)

        backgroundAndBack(controller)
        // The third foreground shows the stored ad instead of requesting another, so the count
        // stays at two.
        assertTrue(Harness.idleUntil { AdManager.isShowing })
        assertEquals(2, requests.size)
        // Closing the ad clears both the showing flag and the stored ad.
        ad.close()
        assertFalse(AdManager.isShowing)
        assertNull(AdManager.appOpenAd)
    }

    @Test
    fun anEarlierActivityDestroyedWhileTheAdsStateIsFetchedLeavesTheShownOneForTheAd() {
        reset(purchased = false)
        val first = Harness.launch()
        assertTrue(Harness.idleUntil { requests.isNotEmpty() })
        first.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Back in the foreground through a second activity, the first one going after it, before
        // the ads state is known.
        AdSettings.enabled = null
        Harness.launch()
        first.destroy()
        AdSettings.enabled = true
        // A second request must still come once the state is known, even though the activity that
        // started the wait is gone.
        assertTrue(Harness.idleUntil { requests.size == 2 })
    }

    @Test
    fun subscriberGetsNoAdRequest() {
        reset(purchased = true)
        Harness.launch()
        // A resumed process lifecycle shows the foreground event took place, so no request below
        // is not due to a missed ON_START.
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().lifecycle.currentState)
        assertTrue(Harness.idleUntil { SubscriptionStatus.subscribed == true })
        // idleUntil returns false when the condition never holds within its three seconds.
        assertFalse(Harness.idleUntil(3) { requests.isNotEmpty() })
    }
}
