/*
 * Handles reminder alarm broadcasts in two modes chosen by the intent action. A normal alarm
 * builds a high-priority, ongoing notification. It has custom small and expanded layouts showing
 * the event text, a full-screen intent to NotificationMessageActivity, and a dismiss button whose
 * PendingIntent broadcasts back to this same receiver with action "dismiss". That second pass
 * cancels the notification. Both paths use notification id 1, so a new reminder replaces the one
 * already shown, and uniqueEventId in the companion is overwritten on every receive.
 */
package com.cyralia.iciciattendance.modules.remindernote

import com.cyralia.iciciattendance.util.AppLogger as Logger

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.cyralia.iciciattendance.R

class AlarmBrodcast : BroadcastReceiver() {

    companion object {
        var ringtone: Ringtone? = null
        var alarmManager: AlarmManager? = null
        var uniqueEventId: Int? = null
    }


    override fun onReceive(context: Context, intent: Intent) {
        val b = intent.extras
        val message = b?.getString("event")
        val date = b?.getString("date")
        val time = b?.getString("time")
        // getInt yields 0 when extras exist but lack the key; the result is null only when the
        // intent carries no extras at all, as with the dismiss intent built below.
        uniqueEventId = b?.getInt("uniqueEventId")
        val action = intent.action

        Logger.d("onReceive() : uniqueEventId=${uniqueEventId},action=$action")

        // Dismiss taps arrive here through the button PendingIntent, which targets this same
        // receiver class.
        if (action == "dismiss") {

            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Dismiss the notification here
            manager.cancel(1)

            Logger.d("onReceive() : dismiss")

        } else {
            val messageIntent = Intent(context, NotificationMessageActivity::class.java)
            messageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            messageIntent.putExtra("message", message)
            Logger.d("onReceive() : dismiss else" + message + " ")
            val dismissIntent = Intent(context, AlarmBrodcast::class.java)
            dismissIntent.action = "dismiss"

            intent.putExtra("uniqueEventId",uniqueEventId)

            // Android 12 (API 31, S) and later require a mutability flag on every PendingIntent,
            // and FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent, so
            // the activity receives the latest message.
            val pendingFlags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            // Fixed request code 1 means every reminder reuses one activity PendingIntent, whose
            // extras are refreshed by FLAG_UPDATE_CURRENT.
            val messagePendingIntent = PendingIntent.getActivity(context, 1, messageIntent, pendingFlags)!!

            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val alarmSound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val rl: RemoteViews =
                RemoteViews(context.packageName, R.layout.notification_layout).apply {
                    setImageViewResource(R.id.image_view_notification_icon, R.mipmap.ic_launcher)
                }
            val rs: RemoteViews =
                RemoteViews(
                    context.packageName,
                    R.layout.layout_notification_small
                ).apply {
                    setImageViewResource(R.id.image_view_notification_icon, R.mipmap.ic_launcher)
                }
            val builder: NotificationCompat.Builder =
                NotificationCompat.Builder(context, "notify_001").apply {

                    val pendingFlags1: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                    // The request code comes from uniqueEventId, falling back to 0 when it is
                    // null.
                    var pendingBtnDismiss = PendingIntent.getBroadcast(
                        context,
                        uniqueEventId ?: 0,
                        dismissIntent,
                        pendingFlags1
                    )!!
                    rs.setOnClickPendingIntent(R.id.btn_dismiss_reminder_notes_small, pendingBtnDismiss)
                    rs.setTextViewText(R.id.tv_message_small, message)

                    rl.setOnClickPendingIntent(R.id.btn_dismiss_reminder_notes, pendingBtnDismiss)
                    rl.setTextViewText(R.id.tv_message, message)
                    setSmallIcon(R.drawable.ic_time_black)
                    setAutoCancel(true)
                    // Ongoing notifications cannot be swiped away, so the dismiss button is how
                    // the user clears this one.
                    setOngoing(true)
                    setAutoCancel(true)
                    priority = NotificationCompat.PRIORITY_HIGH
                    getNotification().flags = Notification.FLAG_NO_CLEAR or Notification.FLAG_SHOW_LIGHTS
                    setCustomContentView(rs)
                    setCustomBigContentView(rl)
                    // With high priority, the full-screen intent can open the message activity
                    // directly instead of only showing a heads-up notification.
                    setFullScreenIntent(messagePendingIntent, true)
                    setColor(Color.WHITE)

                }
            val name = "channel name"
            val importance = NotificationManager.IMPORTANCE_HIGH
            // The notification uses this channel id, not the "notify_001" passed to the builder,
            // once setChannelId runs below; creating a channel whose id already exists keeps that
            // channel's current importance.
            val channel = NotificationChannel("channel_id",name, importance)
            channel.enableVibration(true)
            manager.createNotificationChannel(channel)
            builder.setChannelId("channel_id")


            val notificationCompat = builder.build().apply {
                contentView = rs
                bigContentView = rl
            }
            // Id 1 matches the cancel(1) in the dismiss branch, so the dismiss button removes this
            // notification.
            manager.notify(1, notificationCompat)
        }
    }
}
