/*
 * Checks the daily reminder. Launching the app sets one repeating alarm at the install's local
 * time of day. When the alarm fires, a notification is expected after the activity is gone and
 * none while it is open. Each test sets the install time through the shadow package manager before
 * launch and waits for billing to set SubscriptionStatus.subscribed. It then takes the single
 * scheduled alarm and fires it by sending its PendingIntent and draining the main looper, so the
 * receiver runs.
 */
package ru.maps.builder

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Looper
import data.SubscriptionStatus
import java.util.Calendar
import java.util.TimeZone
import org.ixtatec.naperone.ui.MainActivity
import org.ixtatec.naperone.ui.NotificationReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm

@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val notifications get() = context.getSystemService(NotificationManager::class.java)

    // A subscribed user, so the ads flow that also follows the launch stays out of the way.
    @Before
    fun setUp() = Harness.reset(purchased = true)

    /** Launches the app installed at installTime, lets billing settle, and returns the one alarm set. */
    private fun launchAndTakeDailyAlarm(installTime: Long): Pair<ActivityController<MainActivity>, ScheduledAlarm> {
        // Set before launch, because the alarm's time of day is expected to follow the install
        // time.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).firstInstallTime = installTime
        val controller = Harness.launch()
        // Waits until billing has settled, so the alarm read below is the one the launch flow
        // leaves.
        assertTrue(Harness.idleUntil { SubscriptionStatus.subscribed != null })
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
        // Exactly one alarm must be scheduled; a second one from any path fails here.
        assertEquals(1, alarms.size)
        return controller to alarms.single()
    }

    private fun fire(pendingIntent: PendingIntent) {
        pendingIntent.send()
        // send only queues the broadcast; idle runs the receiver and whatever it posts on the main
        // thread.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun dailyAlarmAtInstallTimeNotifiesOnceTheAppIsClosed() {
        val zone = TimeZone.getDefault()
        // The default zone is swapped only for the launch, when the app works out the alarm's
        // wall-clock time. The finally block restores it even if the launch fails, so later tests
        // keep the real zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        val (controller, alarm) = try {
            launchAndTakeDailyAlarm(1_700_000_000_000L) // 22:13 UTC, 03:43 in Kolkata
        } finally {
            TimeZone.setDefault(zone)
        }
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.intervalMs)
        // Read back in the zone the launch ran in, the trigger must keep the install's local time
        // of day rather than the UTC one.
        val trigger = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata")).apply { timeInMillis = alarm.triggerAtMs }
        assertEquals(3, trigger.get(Calendar.HOUR_OF_DAY))
        assertEquals(43, trigger.get(Calendar.MINUTE))
        val operation = shadowOf(alarm.operation)
        assertTrue(operation.isBroadcast)
        assertEquals(200, operation.requestCode)
        assertEquals(NotificationReceiver::class.java.name, operation.savedIntent.component!!.className)

        // The activity goes through its whole end, so MainActivity.active is cleared before the
        // alarm fires.
        controller.pause().stop().destroy()
        assertFalse(MainActivity.active)
        fire(alarm.operation!!)

        // 100 is the id the receiver posts under; getNotification gives null when nothing was
        // posted with it.
        val notification = shadowOf(notifications).getNotification(100)
        assertNotNull(notification)
        val res = context.resources
        // Title and text each only have to be one of the string arrays' entries, so any random
        // pick passes.
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString() in res.getStringArray(R.array.notification_titles))
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString() in res.getStringArray(R.array.notification_texts))
        assertTrue(notification.flags and Notification.FLAG_AUTO_CANCEL != 0)
        assertEquals(R.mipmap.ic_launcher, notification.smallIcon.resId)
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun noNotificationWhileTheAppIsOpen() {
        val (_, alarm) = launchAndTakeDailyAlarm(1_700_000_000_000L)
        // The activity stays resumed here, so the same alarm firing posts nothing.
        fire(alarm.operation!!)
        assertEquals(0, shadowOf(notifications).size())
    }
}
