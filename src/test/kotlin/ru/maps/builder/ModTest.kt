/*
 * Drives the mod screen end to end for a subscribed user. A test picks a mod in the catalog,
 * downloads a chosen file from the catalog server, then unpacks and installs it; other tests cover
 * a failed download and a locked mod. Each test starts from Harness.reset with purchased = true
 * from setUp, and the locked-mod test resets again without a purchase. Steps go through
 * Harness.click, which drains the main looper after each click. Harness.idleUntil covers work that
 * finishes elsewhere, such as downloads and picture loading.
 */
package ru.maps.builder

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import billing.ProductHolder
import com.google.android.material.R as MaterialR
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        // The catalog fills in later, so the click is retried in 100 ms looper steps until a row
        // with this title is shown and clicked.
        Harness.idleUntil { Harness.click(activity, "Skyblock Survival Island") }
        val button = activity.findViewById<TextView>(R.id.buttonMod)
        assertEquals("Download", button.text.toString())
        // The button is found by its view id name, not its text, and it opens the list of files.
        assertTrue(Harness.click(activity, "buttonMod"))
        assertEquals(R.id.filesFragment, Harness.nav(activity).currentDestination!!.id)
        assertTrue(Harness.click(activity, "skyblock_island.zip"))
        // The download finishes off the main looper. The button turning to Unpack marks its end,
        // with the mod page shown again.
        assertTrue(Harness.idleUntil { button.text.toString() == "Unpack" })
        assertEquals(R.id.modFragment, Harness.nav(activity).currentDestination!!.id)
        // Fetching the same path straight from the server gives the bytes to compare, so a short
        // or altered saved file fails here.
        val served = URL(Harness.server.base() + "/files/skyblock_island.zip").readBytes()
        assertArrayEquals(served, ProductHolder.downloadedFile!!.readBytes())
        Harness.click(activity, "Unpack")
        assertTrue(Harness.idleUntil { button.text.toString() == "Install" })
        // After unpacking, downloadedFile points at the unpacked .mcworld file instead of the zip.
        assertEquals("skyblock_island.mcworld", ProductHolder.downloadedFile!!.name)
        Harness.click(activity, "Install")
        // nextStartedActivity takes the intent off Robolectric's queue of started activities and
        // gives null if Install started nothing.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.data.toString().endsWith("skyblock_island.mcworld"))
        assertEquals("Open", button.text.toString())
        // Installing also turns the button to Open and moves the app on to the rating screen.
        assertEquals(R.id.ratingScreen, Harness.nav(activity).currentDestination!!.id)
    }

    @Test
    fun aMissingFileShowsTheLoadingError() {
        val activity = Harness.launch().get()
        Harness.pastStart(activity)
        Harness.idleUntil { Harness.click(activity, "Parkour Tower Challenge") }
        Harness.click(activity, "Download")
        Harness.click(activity, "parkour_tower.zip")
        // The first download has to succeed, so that there is an earlier file to check after the
        // failing one.
        assertTrue(Harness.idleUntil { activity.findViewById<TextView>(R.id.buttonMod).text.toString() == "Unpack" })
        val earlier = ProductHolder.downloadedFile!!
        Harness.click(activity, "Back")
        Harness.click(activity, "Parkour Tower Challenge")
        Harness.click(activity, "Download")
        // The test expects this file's download to fail.
        Harness.click(activity, "parkour_tower_extras.zip")
        // The snackbar's text view exists only once a snackbar is shown, so finding it is the wait
        // condition.
        assertTrue(Harness.idleUntil { activity.findViewById<TextView>(MaterialR.id.snackbar_text) != null })
        assertEquals(activity.getString(R.string.loading_error),
            activity.findViewById<TextView>(MaterialR.id.snackbar_text).text.toString())
        // A later download keeps the earlier one.
        assertTrue(earlier.exists())
        // After the failure, the button is back at its first label.
        assertEquals("Download", activity.findViewById<TextView>(R.id.buttonMod).text.toString())
    }

    @Test
    fun aLockedModShowsItselfLeadsToTheSubscriptionAndBackToTheCatalog() {
        // Resets again without a purchase, overriding setUp, so the locked mods stay locked.
        Harness.reset()
        val activity = Harness.launch().get()
        Harness.pastStart(activity)
        // An unpaid start opens the subscription screen first; declining it reaches the catalog.
        Harness.click(activity, "No, thanks")
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewCatalog)
        Harness.idleUntil { list.adapter?.itemCount == 3 }
        // The third row is scrolled into view, because Harness.click skips views that are not
        // shown.
        list.scrollToPosition(2)
        Harness.idleUntil { Harness.click(activity, "Medieval Castle Adventure") }
        // Without files there is no button.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.buttonMod).visibility)
        Harness.click(activity, "Back")
        Harness.click(activity, "Parkour Tower Challenge")
        // texts lists shown text in view-tree order. The checks rely on the title at index 1, the
        // description at 2 and the two bottom buttons last.
        val shown = Harness.texts(activity.window.decorView)
        assertEquals("Parkour Tower Challenge", shown[1])
        assertTrue(shown[2].startsWith("Climb a 50-level parkour tower"))
        // The description's HTML is rendered, so neither the image tag nor the image's name shows
        // up as text.
        assertFalse(shown[2].contains("<img") || shown[2].contains("parkour_top"))
        assertEquals(listOf("Available with subscription", "Ad"), shown.takeLast(2))
        val picture = activity.findViewById<ImageView>(R.id.imageViewModPicture)
        // The grey placeholder is a bitmap too: wait for the server's yellow picture, which lands
        // on Picasso's own threads in real time.
        assertTrue(Harness.idleUntil(60) { (picture.drawable as? BitmapDrawable)?.bitmap?.getPixel(1, 1) == 0xFFF0C828.toInt() })
        // The locked button leads to the subscription screen. Declining there and then going back
        // returns to the catalog.
        Harness.click(activity, "Available with subscription")
        assertEquals(R.id.subscriptionFragment, Harness.nav(activity).currentDestination!!.id)
        Harness.click(activity, "No, thanks")
        Harness.click(activity, "Back")
        assertEquals(R.id.catalogFragment, Harness.nav(activity).currentDestination!!.id)
    }
}
