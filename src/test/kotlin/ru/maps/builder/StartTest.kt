package ru.maps.builder

import android.widget.TextView
import org.junit.Assert.assertEquals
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
}
