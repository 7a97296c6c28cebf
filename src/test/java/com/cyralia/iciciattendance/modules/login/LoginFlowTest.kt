package com.cyralia.iciciattendance.modules.login

import android.app.Activity
import android.provider.Settings
import android.view.View
import attendancebackend.AttendanceBackend
import android.widget.TextView
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.Phone
import com.cyralia.iciciattendance.Phone.click
import com.cyralia.iciciattendance.Phone.next
import com.cyralia.iciciattendance.Phone.settle
import com.cyralia.iciciattendance.Phone.type
import com.cyralia.iciciattendance.modules.base.IPermissionManager
import com.cyralia.iciciattendance.modules.dashboard.DashboardActivity
import com.cyralia.iciciattendance.modules.mpin.MpinActivity
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Login, MPIN and dashboard against the attendance backend stand-in, typed and clicked as a user does. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {

    private lateinit var backend: AttendanceBackend

    @Before
    fun setUp() {
        backend = Phone.setUp()
    }

    @After
    fun servedVersionBack() {
        backend.liveVersion = null
    }

    private fun toast(text: String) = settle("toast \"$text\"") { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun passwordThenNewMpinOpensTheDashboardWithTheUser() {
        val login = Phone.launch()
        type(login, R.id.edt_emp_id, "E1001")
        type(login, R.id.edt_password, "wrong")
        click(login, R.id.btn_login)
        toast("Invalid User ID or Password")
        assertNull(shadowOf(login).nextStartedActivity)

        type(login, R.id.edt_password, "Asha@2024")
        click(login, R.id.btn_login)
        val mpin = next(login, MpinActivity::class.java)
        // a weak MPIN is refused before anything is sent
        type(mpin, R.id.edt_set_mpin, "1234")
        type(mpin, R.id.edt_confirm_mpin, "1234")
        toast("MPIN cannot contain the same digits or sequence")
        type(mpin, R.id.edt_set_mpin, "1357")
        type(mpin, R.id.edt_confirm_mpin, "1357")
        val dashboard = next(mpin, DashboardActivity::class.java)
        settle("the user's name") { dashboard.findViewById<TextView>(R.id.tv_username).text.toString() == "Welcome Asha Rao (Operations)" }
    }

    @Test
    fun returningUserEntersTheMpinOnlyAndSeesTheTimeIn() {
        Phone.signIn("E1002", "Vikram@2024", "2580")
        // an exception user may mark from anywhere; after 09:45 the time in is late, shown in red
        val at = Phone.timeIn("E1002", "Outside LOC", "18.9", "73.1")
        // the launcher goes straight to the MPIN screen, which asks for the MPIN once
        val mpin = next(Phone.launch(), MpinActivity::class.java)
        assertEquals(android.view.View.GONE, mpin.findViewById<TextView>(R.id.edt_set_mpin).visibility)
        type(mpin, R.id.edt_confirm_mpin, "1111")
        toast("Invalid MPIN")
        type(mpin, R.id.edt_confirm_mpin, "2580")
        val dashboard = next(mpin, DashboardActivity::class.java)
        settle("the user's name") { dashboard.findViewById<TextView>(R.id.tv_username).text.startsWith("Welcome Vikram Singh") }
        settle("the time in") { dashboard.findViewById<TextView>(R.id.tv_sign_in_location).text == "Outside LOC" }
        val late = LocalTime.parse(at.substring(11)).isAfter(LocalTime.of(9, 45))
        assertEquals(dashboard.getColor(if (late) R.color.red else R.color.green), dashboard.findViewById<TextView>(R.id.tv_sign_in_time).currentTextColor)
    }

    @Test
    fun aNewerThreePartVersionShowsTheUpdateDialog() {
        backend.liveVersion = "2.2.1"   // the app is 2.2
        Phone.launch()
        val dialog = settle("the update dialog") {
            ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<View>(R.id.tv_whats_new) != null }
        }
        assertEquals("- Leave approvals in bulk\n- Team sign-in status\n- Faster time-in\n",
            dialog.findViewById<TextView>(R.id.tv_whats_new).text.toString())
    }

    @Test
    fun comingBackFromTheAppSettingsPageCallsItsListener() {
        val login = Phone.launch()
        var back = false
        login.openSettingsDialog(object : IPermissionManager.SettingsCallBack { override fun fromSettings() { back = true } })
        val settings = shadowOf(login).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        shadowOf(login).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertTrue(back)
    }
}
