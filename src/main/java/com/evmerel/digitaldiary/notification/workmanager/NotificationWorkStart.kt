/*
 * Runs as a WorkManager job that posts the diary reminder: it makes sure the reminder channel
 * exists on Android 8.0 and later, builds a notification whose tap launches the app's launch
 * activity, and posts it under a fixed id before reporting success.
 */
package com.evmerel.digitaldiary.notification.workmanager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evmerel.digitaldiary.R

/** Posts the reminder to write in the diary; a tap opens the app. */
class NotificationWorkStart(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val context = applicationContext
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = context.getString(R.string.reminder_channel_id)
        // Notification channels exist only from API 26, and re-creating a channel with the same id
        // does not duplicate it, so this is done on every run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(channelId, context.getString(R.string.reminder_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // If the package has no launch intent, openApp stays null and the notification has no tap
        // action.
        val openApp = context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            // FLAG_UPDATE_CURRENT refreshes any existing PendingIntent with request code 0 to this
            // intent.
            PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(android.R.drawable.ic_popup_reminder)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.reminder_text))
            .setContentIntent(openApp)
            .setAutoCancel(true)
            .build()
        // The fixed id makes each run replace the previous reminder instead of stacking a new one.
        manager.notify(REMINDER_ID, notification)
        return Result.success()
    }

    private companion object {
        const val REMINDER_ID = 1
    }
}
