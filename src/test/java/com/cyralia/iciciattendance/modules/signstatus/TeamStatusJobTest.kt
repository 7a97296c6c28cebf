package com.cyralia.iciciattendance.modules.signstatus

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.modules.JobSession
import com.cyralia.iciciattendance.modules.login.LoginActivity
import com.cyralia.iciciattendance.modules.markattendance.MarkAttendanceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A field officer (allowed outside the offices) marks time-in; the manager sees it in team status. */
@RunWith(RobolectricTestRunner::class)
class TeamStatusJobTest {

    @Test
    fun outsideTimeInShowsInTheManagersTeamStatus() {
        JobSession.start()
        JobSession.logIn("E1002", "Vikram@2024")
        val mark = Robolectric.buildActivity(MarkAttendanceActivity::class.java).setup().get()
        mark.findViewById<View>(R.id.img_time_in).performClick()
        assertEquals("Your time in has been marked successfully.", JobSession.alertText())

        JobSession.logIn("M2001", "Ravi@2024")
        val team = Robolectric.buildActivity(SignInStatusByManagerIdActivity::class.java).setup().get()
        val list = team.findViewById<RecyclerView>(R.id.rv_sign_in_status)
        JobSession.waitFor("the team list") { list.childCount == 1 }
        val row = JobSession.texts(list.getChildAt(0)).joinToString("|")
        assertTrue(row, listOf("Name : Vikram Singh", "User ID : E1002", "Sign In Location : Outside LOC").all { row.contains(it) })
    }

    @Test
    fun staleSessionGoesBackToLogin() {
        JobSession.start()
        JobSession.logIn("M2001", "Ravi@2024")
        JobSession.repository.setToken("stale")
        val team = Robolectric.buildActivity(SignInStatusByManagerIdActivity::class.java).setup().get()
        JobSession.waitFor("the login screen") { shadowOf(team).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(team).nextStartedActivity.component!!.className)
        assertEquals("Session Expired", ShadowToast.getTextOfLatestToast())
    }
}
