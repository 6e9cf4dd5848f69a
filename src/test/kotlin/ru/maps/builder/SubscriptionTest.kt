/*
 * Checks the subscription screen with BillingStandIn answering for the store. Tests cover the
 * disclaimer built from price and period, a refused unpaid purchase, leaving without subscribing,
 * and a paid purchase that unlocks mods and turns ads off. Each test starts without a purchase, so
 * launch lands on the subscription screen. A purchase added to BillingStandIn.purchases counts as
 * paid.
 */
package ru.maps.builder

import ads.AdSettings
import android.widget.TextView
import billing.ProductHolder
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import billing.BillingManager
import data.SubscriptionStatus
import org.ixtatec.naperone.ui.screens.subscription.SubscriptionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    @Before
    fun setUp() = Harness.reset()

    private fun disclaimer(activity: android.app.Activity) =
        activity.findViewById<TextView>(R.id.textViewDisclaimer).text.toString()

    @Test
    fun theDisclaimerShowsTheStoresPriceAndPeriod() {
        val controller = Harness.launch()
        Harness.pastStart(controller.get())
        // The store's own answer gives $2.99 for a three-month period, P3M.
        assertTrue(disclaimer(controller.get()).startsWith("The subscription costs $2.99 every 3 months "))
        // One unit of a period shows without its number; an unknown unit shows no period.
        for ((period, shown) in listOf("P1Y" to "every year ", "P2W" to "every 2 weeks ", "P1X" to "every  ")) {
            // The details are replaced before recreate, so the new activity builds its disclaimer
            // from this price and period.
            BillingManager.skuDetails = SkuDetails("{\"price\":\"1 €\",\"subscriptionPeriod\":\"$period\"}")
            controller.recreate()
            // The first argument is the failure message, so a mismatch shows the whole disclaimer.
            assertTrue(disclaimer(controller.get()), disclaimer(controller.get()).startsWith("The subscription costs 1 € $shown"))
            // The new activity asks billing again; let its answer land before the next round.
            Harness.idleUntil { BillingManager.skuDetails?.subscriptionPeriod == "P3M" }
        }
    }

    @Test
    fun subscribingUnpaidIsRefusedAndUnlocksNothing() {
        val activity = Harness.launch().get()
        Harness.pastStart(activity)
        // With no purchase in BillingStandIn the buy is refused, and the billing log line with
        // code 3 shows the refusal.
        Harness.click(activity, "Subscribe")
        Harness.idleUntil(1) { false }
        assertTrue(ShadowLog.getLogsForTag("BillingClient").any { it.msg == "Unable to buy item, Error response code: 3" })
        assertEquals(R.id.subscriptionFragment, Harness.nav(activity).currentDestination!!.id)
        // Billing still answered, so subscribed is false rather than null and ads stay on.
        assertEquals(false, SubscriptionStatus.subscribed)
        assertEquals(true, AdSettings.enabled)
    }

    @Test
    fun leavingWithoutSubscribingGoesToTheCatalogWhenForcedElseBackToTheMod() {
        val activity = Harness.launch().get()
        Harness.pastStart(activity)
        // Back on the forced subscription screen leads to the catalog and lifts the forcing.
        activity.onBackPressedDispatcher.onBackPressed()
        Harness.idleUntil(1) { false }
        assertEquals(R.id.catalogFragment, Harness.nav(activity).currentDestination!!.id)
        assertFalse(SubscriptionFragment.forceSubscription)
        Harness.idleUntil { Harness.click(activity, "Parkour Tower Challenge") }
        Harness.click(activity, "Available with subscription")
        assertEquals(R.id.subscriptionFragment, Harness.nav(activity).currentDestination!!.id)
        // Reached from a mod instead, declining goes back to that mod.
        Harness.click(activity, "No, thanks")
        assertEquals(R.id.modFragment, Harness.nav(activity).currentDestination!!.id)
    }

    @Test
    fun aPaidSubscriptionUnlocksTheModsAndTurnsAdsOff() {
        val activity = Harness.launch().get()
        Harness.pastStart(activity)
        Harness.click(activity, "No, thanks")
        Harness.idleUntil { Harness.click(activity, "Parkour Tower Challenge") }
        Harness.click(activity, "Available with subscription")
        // The user pays in the store.
        BillingStandIn.purchases.add(Purchase("{\"productId\":\"premium_subscription\"}"))
        Harness.click(activity, "Subscribe")
        // Subscribe starts the billing proxy activity; building it from this intent runs the
        // purchase as the store screen would.
        val buyScreen = shadowOf(activity).nextStartedActivity
        assertEquals(ProxyBillingActivity::class.java.name, buyScreen.component!!.className)
        Robolectric.buildActivity(ProxyBillingActivity::class.java, buyScreen).setup()
        Harness.idleUntil(1) { false }
        // After the paid purchase, the subscription is known, ads are off, no mod is locked and
        // the mod page offers the download.
        assertEquals(true, SubscriptionStatus.subscribed)
        assertEquals(false, AdSettings.enabled)
        assertTrue(ProductHolder.mods.none { it.locked })
        assertEquals(R.id.modFragment, Harness.nav(activity).currentDestination!!.id)
        assertEquals("Download", activity.findViewById<TextView>(R.id.buttonMod).text.toString())
    }
}
