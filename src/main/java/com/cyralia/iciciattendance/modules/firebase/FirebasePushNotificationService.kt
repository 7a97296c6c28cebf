package com.cyralia.iciciattendance.modules.firebase

import androidx.core.app.NotificationManagerCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import logging.Logger

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.os.Build

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.data.IRepository
import com.cyralia.iciciattendance.modules.login.LoginActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FirebasePushNotificationService : Hilt_FirebasePushNotificationService() {
    @Inject
    lateinit var repository: IRepository

    private fun sendNotification(notificationData: NotificationData) {
        val description = getString(R.string.channel_name)
        val textMessage = notificationData.textMessage ?: ""

        val intent = Intent(this, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra(NotificationData.TEXT, textMessage)
        intent.putExtra("from", "pushNotification")
        // Millisecond time cut to Int. Two calls in the same millisecond share an ID, so the later
        // notification and PendingIntent replace the earlier ones.
        val notificationID = System.currentTimeMillis().toInt()

        // From Android 12 (S), a PendingIntent must state its mutability. Older versions take no
        // such flag.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this, notificationID, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this, notificationID, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        val importance = NotificationManager.IMPORTANCE_HIGH

        val notificationManager =
            NotificationManagerCompat.from(applicationContext)

        // This channel ID must match the one given to the builder below, or the notification has
        // no channel.
        val mChannel =
            NotificationChannel("my_channel_01", description, importance)

        notificationManager.createNotificationChannel(mChannel)

        // Stays null if building throws, so nothing is posted after a failure.
        var notification: NotificationCompat.Builder? = null
        try {
            notification = NotificationCompat.Builder(this, "my_channel_01")

            notification.setSmallIcon(R.mipmap.ic_launcher_round)
                .setColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorPrimaryDark
                    )
                )
                .setContentTitle(getString(R.string.app_name))
                .setContentText(textMessage)
                .setStyle((NotificationCompat.BigTextStyle())
                    .bigText(textMessage))
                .setAutoCancel(true)
                // sound, vibration and lights
                .setDefaults(7)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
        } catch (e: Exception) {
            Logger.error("Exception : $e")
        }
        if (notification != null) {
            // Posting happens only when POST_NOTIFICATIONS is granted; otherwise the message is
            // dropped without notice.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                notificationManager.notify(notificationID, notification.build())
            }
        }
    }

    /**
     * Extras that carry a "from" key skip the default handling and go straight to
     * onMessageReceived. Any exception is swallowed.
     */
    override fun handleIntent(intent: Intent) {
        try {
            if (intent != null && intent.extras != null) {
                val builder = RemoteMessage.Builder("MyFirebaseMessagingService")
                for (key in intent.extras!!.keySet()) {
                    // Every extra is copied as a string. Values that are not strings arrive as
                    // null.
                    builder.addData(key, intent.extras?.getString(key))
                }
                if (intent.extras!!.keySet().contains("from")) {
                    onMessageReceived(builder.build())
                } else {
                    super.handleIntent(intent)
                }
            } else {
                super.handleIntent(intent)
            }
        } catch (e: Exception) {
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Logger.debug("message=$message")
        // Body comes from the data "message" if not blank, then the notification's body, then its title,
        // else empty.
        val bodyResponse = (message.data["message"] ?: "")
            .takeIf { it.isNotBlank() } ?: message.notification?.body ?: ""
        val body = bodyResponse
            .takeIf { it.isNotBlank() } ?: message.notification?.title.orEmpty()

        // The broadcast carries no extras and is sent before the notification is built.
        val intent = Intent("unique_name")
        applicationContext.sendBroadcast(intent)

        // sendNotification reads only textMessage; the title shown comes from app_name.
        sendNotification(NotificationData("", 0, "ICICI Attendance", body, ""))
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.debug("token=$token, username${repository.getUserId()}")
        // Stored on every refresh so the repository always holds the newest token.
        repository.setFcmToken(token)
    }
}
