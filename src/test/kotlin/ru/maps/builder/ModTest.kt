package ru.maps.builder

import android.content.Intent
import android.widget.TextView
import billing.ProductHolder
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ModTest {
    @Before
    fun setUp() = Harness.reset(purchased = true)

    @Test
    fun downloadsUnpacksAndInstallsTheChosenFile() {
        val activity = Harness.launch().get()
        assertEquals(R.id.catalogFragment, Harness.pastStart(activity))
        Harness.idleUntil { Harness.click(activity, "Skyblock Survival Island") }
        val button = activity.findViewById<TextView>(R.id.buttonMod)
        assertEquals("Download", button.text.toString())
        assertTrue(Harness.click(activity, "buttonMod"))
        assertEquals(R.id.filesFragment, Harness.nav(activity).currentDestination!!.id)
        assertTrue(Harness.click(activity, "skyblock_island.zip"))
        assertTrue(Harness.idleUntil { button.text.toString() == "Unpack" })
        assertEquals(R.id.modFragment, Harness.nav(activity).currentDestination!!.id)
        val served = URL(Harness.server.base() + "/files/skyblock_island.zip").readBytes()
        assertArrayEquals(served, ProductHolder.downloadedFile!!.readBytes())
        Harness.click(activity, "Unpack")
        assertTrue(Harness.idleUntil { button.text.toString() == "Install" })
        assertEquals("skyblock_island.mcworld", ProductHolder.downloadedFile!!.name)
        Harness.click(activity, "Install")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.data.toString().endsWith("skyblock_island.mcworld"))
        assertEquals("Open", button.text.toString())
        assertEquals(R.id.ratingScreen, Harness.nav(activity).currentDestination!!.id)
    }
}
