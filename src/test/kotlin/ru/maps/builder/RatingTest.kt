/*
 * Opens the rating sheet from a mod screen. It checks that the sheet starts with no stars, that
 * Back closes it and stays on the mod, and that Rate opens the app's store page and also returns
 * to the mod. The sheet is reached directly through its navigation action.
 */
package ru.maps.builder

import android.content.Intent
import android.widget.RatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RatingTest {
    @Before
    fun setUp() = Harness.reset(purchased = true)

    @Test
    fun theSheetOpensWithoutStarsClosesOnBackAndRatesInTheStore() {
        val activity = Harness.launch().get()
        Harness.pastStart(activity)
        Harness.idleUntil { Harness.click(activity, "Skyblock Survival Island") }
        val nav = Harness.nav(activity)
        nav.navigate(R.id.action_modFragment_to_ratingScreen)
        // A condition that never holds makes idleUntil just run the looper for one second of its
        // clock, long enough for the sheet's dialog to show.
        Harness.idleUntil(1) { false }
        val stars = ShadowDialog.getLatestDialog().findViewById<RatingBar>(R.id.ratingBar)
        assertEquals(0f, stars.rating)
        Harness.click(activity, "Back")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(R.id.modFragment, nav.currentDestination!!.id)

        nav.navigate(R.id.action_modFragment_to_ratingScreen)
        Harness.idleUntil(1) { false }
        Harness.click(activity, "Rate")
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=ru.maps.builder", store.dataString)
        assertEquals(R.id.modFragment, nav.currentDestination!!.id)
    }
}
