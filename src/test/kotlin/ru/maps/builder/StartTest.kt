/*
 * Checks the start screen and where the app goes from it: the subscription screen after a delay
 * without a purchase, the catalog with one. setUp resets without a purchase, and the last test
 * resets again with one.
 */
package ru.maps.builder

import android.os.SystemClock
import android.widget.TextView
import org.ixtatec.naperone.ui.screens.subscription.SubscriptionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun setUp() = Harness.reset()

    @Test
    fun appStartsOnTheStartScreen() {
        val activity = Harness.launch().get()
        assertTrue(activity.application is org.ixtatec.naperone.App)
        assertEquals(R.id.startFragment, Harness.nav(activity).currentDestination!!.id)
        assertEquals("Maps Builder", activity.findViewById<TextView>(R.id.textViewAppName).text.toString())
    }

    @Test
    fun withoutPurchaseTheSubscriptionScreenFollowsAfterFourToSixSeconds() {
        val activity = Harness.launch().get()
        // The looper's uptime clock is what idleUntil advances in 100 ms steps, so elapsed time is
        // counted in those steps.
        val started = SystemClock.uptimeMillis()
        assertEquals(R.id.subscriptionFragment, Harness.pastStart(activity))
        val shown = SystemClock.uptimeMillis() - started
        // The upper bound of 6100 leaves one 100 ms waiting step above the six-second end of the
        // delay.
        assertTrue("start screen shown $shown ms", shown in 4000..6100)
        // An unpaid start marks the subscription screen as forced.
        assertTrue(SubscriptionFragment.forceSubscription)
    }

    @Test
    fun withPurchaseTheCatalogOpens() {
        Harness.reset(purchased = true)
        val activity = Harness.launch().get()
        assertEquals(R.id.catalogFragment, Harness.pastStart(activity))
        assertFalse(SubscriptionFragment.forceSubscription)
    }
}
