/*
 * Sets up the main screen. It fixes the light theme, connects billing unless a subscription is
 * known, and starts the StartApp SDK with no splash. It registers the notification channel and
 * schedules a repeating daily broadcast to NotificationReceiver at the hour and minute of first
 * install. The companion flag active is set in onCreate and cleared in onDestroy, and
 * NotificationReceiver reads it to skip notifying while this activity exists.
 */
package org.ixtatec.naperone.ui

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import billing.BillingManager
import billing.BillingSetupListener
import billing.PurchasesListener
import com.android.billingclient.api.BillingClient
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import data.SubscriptionStatus
import java.util.Calendar
import java.util.TimeZone
import ru.maps.builder.R

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        active = true
        // Called before super.onCreate so the light mode is already in force when the activity's
        // views are created.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The check is != true, so a null status connects billing just as false does.
        if (SubscriptionStatus.subscribed != true) {
            val billingClient = BillingClient
                .newBuilder(this)
                .setListener(PurchasesListener)
                .enablePendingPurchases()
                .build()
            // Shared through BillingManager, and assigned before startConnection is called.
            BillingManager.billingClient = billingClient
            billingClient.startConnection(BillingSetupListener())
        }
        StartAppSDK.setTestAdsEnabled(false)
        StartAppSDK.init(this, getResources().getString(R.string.startapp_app_id), false)
        StartAppAd.disableSplash()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "Channel name"
            val descriptionText = "Channel description"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // NotificationReceiver builds its notifications on the id "channel_id", so the two
            // must match; below Android O no channel is registered or needed.
            val channel = NotificationChannel("channel_id", name, importance).apply {
                description = descriptionText
            }
            // Регистрируем канал в системе
            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        // Daily notification at the time of day the app was installed
        val calendar = Calendar.getInstance()
        // Hour of the install time in local time: the time moved by the zone's offset, then
        // ms / 3,600,000 % 24. For example, 1,700,000,000,000 ms gives 22 in UTC, 3 at UTC+5:30.
        calendar.set(
            Calendar.HOUR_OF_DAY,
            (getPackageManager().getPackageInfo(getPackageName(), 0).firstInstallTime.let { it + TimeZone.getDefault().getOffset(it) } / (1000 * 60 * 60) % 24).toInt()
        )
        // Minute of the install time in local time: ms / 60,000 % 60. For example,
        // 1,700,000,000,000 ms gives 13 in UTC, 43 at UTC+5:30. Seconds and milliseconds keep their
        // current values.
        calendar.set(
            Calendar.MINUTE,
            (getPackageManager().getPackageInfo(getPackageName(), 0).firstInstallTime.let { it + TimeZone.getDefault().getOffset(it) } / (1000 * 60) % 60).toInt()
        )
        val alarmIntent = Intent(applicationContext, NotificationReceiver::class.java)
        // Request code 200 with FLAG_UPDATE_CURRENT yields the same PendingIntent on each launch,
        // so setRepeating replaces the earlier alarm instead of adding a second one.
        val pendingIntent =
            PendingIntent.getBroadcast(applicationContext, 200, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val alarmManager = (getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // The calendar keeps today's date, so this time can already be past; AlarmManager then
        // fires at once and repeats every INTERVAL_DAY from there.
        val alarmTime = calendar.getTimeInMillis()
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            alarmTime,
            AlarmManager.INTERVAL_DAY,
            pendingIntent
        )
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so that daily broadcasts notify again once the activity
        // is gone.
        active = false
        super.onDestroy()
    }

    companion object {
        /**
         * True only between onCreate and onDestroy; NotificationReceiver returns early while it is
         * set.
         */
        var active: Boolean = false
    }
}
