/*
 * Handles the daily alarm broadcast. Unless MainActivity.active is set, it posts a notification on
 * "channel_id" with a title and a text picked at random from string-array resources. Tapping the
 * notification opens MainActivity and dismisses the notification.
 */
package org.ixtatec.naperone.ui

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import ru.maps.builder.R

class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if(MainActivity.active)return

        // context!! throws NullPointerException if the broadcast arrives without a context.
        val notificationManager =
            context!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val notificationIntent =
            Intent(context, MainActivity::class.java).apply {
                // CLEAR_TOP brings an existing MainActivity in the task to the front and finishes
                // the activities above it, instead of stacking a copy.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }

        // Request code 200 with FLAG_UPDATE_CURRENT reuses one PendingIntent, updating its extras,
        // across notifications.
        val pendingNotificationIntent =
            PendingIntent.getActivity(
                context,
                200,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        // Must equal the channel id that MainActivity registers on Android O and later.
        val CHANNEL_ID = "channel_id"
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentIntent(pendingNotificationIntent) // setting pending intent to notification builder
            .apply {
                setSmallIcon(R.mipmap.ic_launcher)
                val titles = context.resources.getStringArray(R.array.notification_titles)
                // random() throws NoSuchElementException if the array resource is empty; the same
                // holds for the texts below.
                setContentTitle(titles.random())
                val texts = context.resources.getStringArray(R.array.notification_texts)
                setContentText(texts.random())
                setAutoCancel(true)
            }.build()
        // The fixed id 100 makes each day's notification replace the previous one rather than pile
        // up.
        notificationManager.notify(100, notification)
    }
}
