package com.cyralia.iciciattendance.modules.firebase

import android.app.NotificationManager
import android.content.Intent
import android.widget.TextView
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.modules.JobSession
import com.cyralia.iciciattendance.modules.login.LoginActivity
import com.cyralia.iciciattendance.modules.mpin.MpinActivity
import com.cyralia.iciciattendance.modules.remindernote.AlarmBrodcast
import com.cyralia.iciciattendance.modules.remindernote.NotificationMessageActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Messages shown to the user: a push from the messaging service, and a reminder note. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun pushMessageShowsANotificationWhoseTapOpensTheApp() {
        JobSession.start()
        JobSession.logIn("M2001", "Ravi@2024")
        val service = Robolectric.buildService(FirebasePushNotificationService::class.java).create().get()
        // as the platform hands a message to the service
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("from", "1000000000").putExtra("message", "Asha Rao has signed in at Mumbai Head Office"))
        val shown = notifications.single()
        assertEquals(app.getString(R.string.app_name) + "|Asha Rao has signed in at Mumbai Head Office",
            shown.extras.getCharSequence("android.title").toString() + "|" + shown.extras.getCharSequence("android.text"))

        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(LoginActivity::class.java.name, tap.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, tap).setup().get()
        val next = shadowOf(login).nextStartedActivity
        assertEquals(MpinActivity::class.java.name + " pushNotification", next.component!!.className + " " + next.getStringExtra("from"))
    }

    @Test
    fun reminderNoteShowsItsMessage() {
        AlarmBrodcast().onReceive(app, Intent(app, AlarmBrodcast::class.java).putExtra("event", "Submit the timesheet").putExtra("uniqueEventId", 7))
        val opens = shadowOf(notifications.single().fullScreenIntent).savedIntent
        val screen = Robolectric.buildActivity(NotificationMessageActivity::class.java, opens).setup().get()
        assertEquals("Submit the timesheet", screen.findViewById<TextView>(R.id.tv_message).text.toString())
        AlarmBrodcast().onReceive(app, Intent(app, AlarmBrodcast::class.java).setAction("dismiss"))
        assertEquals(0, notifications.size)
    }
}
