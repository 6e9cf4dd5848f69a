/*
 * Robolectric tests that drive the catalog screen through Harness: launch, get past the start
 * screen, and decline the subscription. One test checks the list built from the catalog server's
 * mods, opening one mod, coming back, and leaving on system back. The other stops the server first
 * and expects the loading-error snackbar.
 */
package ru.maps.builder

import androidx.recyclerview.widget.RecyclerView
import billing.ProductHolder
import com.google.android.material.R as MaterialR
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import webserver.CatalogServer

@RunWith(RobolectricTestRunner::class)
class CatalogTest {
    /**
     * Runs before each test, because ProductHolder and the status objects are singletons that
     * outlive a single test.
     */
    @Before
    fun setUp() = Harness.reset()

    @Test
    fun listsTheServersModsInIdOrderAndOpensTheChosenOne() {
        val activity = Harness.launch().get()
        Harness.pastStart(activity)
        // Declining the subscription screen is the way on to the catalog.
        Harness.click(activity, "No, thanks")
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewCatalog)
        // idleUntil reports whether the condition came true, so a list that never fills fails
        // here.
        assertTrue(Harness.idleUntil { list.adapter?.itemCount == 3 })
        // mods_ids lists 103,101,999,102: the unknown 999 is skipped
        assertEquals(listOf(103, 101, 102), ProductHolder.mods.map { it.id })
        // Every mod is locked because SubscriptionStatus.subscribed was not true when the mods
        // were parsed.
        assertTrue(ProductHolder.mods.all { it.locked })
        assertEquals(
            listOf("Maps and mods", "Parkour Tower Challenge", "Skyblock Survival Island"),
            Harness.texts(activity.window.decorView).take(3)
        )
        val stored = ProductHolder.mods
        Harness.click(activity, "Skyblock Survival Island")
        assertEquals(R.id.modFragment, Harness.nav(activity).currentDestination!!.id)
        // The second row opens mod 101, so current() follows the tapped row.
        assertEquals(101, ProductHolder.current().id)

        // Back on the catalog the stored list shows again, without a new request.
        Harness.click(activity, "Back")
        Harness.idleUntil(2) { false }
        assertEquals(R.id.catalogFragment, Harness.nav(activity).currentDestination!!.id)
        // assertSame, not assertEquals: it shows the stored list object was not replaced by a new
        // request.
        assertSame(stored, ProductHolder.mods)
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.recyclerViewCatalog).adapter!!.itemCount)

        // System back on the catalog leaves the app.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anUnreachableServerShowsTheLoadingError() {
        // Points requests at the address of a server that has already stopped, so the catalog
        // request cannot connect.
        CatalogServer.routeHttpsTo(CatalogServer.start().apply { stop() }.base())
        val activity = Harness.launch().get()
        Harness.pastStart(activity)
        Harness.click(activity, "No, thanks")
        assertTrue(Harness.idleUntil { activity.findViewById<TextView>(MaterialR.id.snackbar_text) != null })
        assertEquals(
            activity.getString(R.string.loading_error),
            activity.findViewById<TextView>(MaterialR.id.snackbar_text).text.toString()
        )
        // After the failed request, ProductHolder.mods is still empty.
        assertTrue(ProductHolder.mods.isEmpty())
    }
}
