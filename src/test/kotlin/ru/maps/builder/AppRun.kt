package ru.maps.builder

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: launches the app under Robolectric with the stand-in catalog server,
 * lets the start screen run its course, then clicks the views named in -Dclicks one after another
 * (by shown text or view id, separated by ';'), and reports the screen reached: its texts, and
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {
    @Test
    fun run() {
        Harness.reset()
        val activity = Harness.launch().get()
        Harness.pastStart(activity)
        for (label in System.getProperty("clicks", "").split(';').filter { it.isNotBlank() }) {
            println("click: $label" + if (Harness.click(activity, label.trim())) "" else " (not on this screen)")
            Harness.idleUntil(3) { false }
        }
        // Pictures need real time to land on Picasso's own threads, and the app's clock time to fade in.
        repeat(30) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        val root = activity.window.decorView
        println("screen: " + activity.resources.getResourceEntryName(Harness.nav(activity).currentDestination!!.id))
        Harness.texts(root).forEach { println("  | $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: target/screen.png")
    }
}
