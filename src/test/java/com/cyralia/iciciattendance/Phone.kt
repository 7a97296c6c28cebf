package com.cyralia.iciciattendance

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.Signature
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import attendancebackend.AttendanceBackend
import com.cyralia.iciciattendance.modules.dashboard.DashboardActivity
import com.cyralia.iciciattendance.modules.login.LoginActivity
import com.cyralia.iciciattendance.modules.mpin.MpinActivity
import com.cyralia.iciciattendance.data.local.shardpref.SharedPrefDataSource
import com.cyralia.iciciattendance.di.NetworkModule
import com.cyralia.iciciattendance.modules.markattendance.MarkAttendanceRequest
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The phone the app runs on in the screen tests: the backend stand-in up, the manifest's content
 * providers created, location granted, a preinstalled system keyboard as the default input method
 * and a signed install (BaseActivity and the login read both; they stay in force).
 */
object Phone {
    fun setUp(): AttendanceBackend {
        val backend = AttendanceBackend.startForApp().apply { reset() }
        ManifestProviders.install()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val keyboard = InputMethodInfo("com.android.inputmethod.latin", "com.android.inputmethod.latin.LatinIME", "Keyboard", null)
        keyboard.serviceInfo.applicationInfo.flags = keyboard.serviceInfo.applicationInfo.flags or ApplicationInfo.FLAG_SYSTEM
        shadowOf(app.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(listOf(keyboard))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, keyboard.id)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(Signature(ByteArray(64) { it.toByte() }))
        return backend
    }

    /** Runs the main looper (and waits for the network) until [done] holds. */
    fun <T> settle(what: String, done: () -> T?): T {
        val until = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.takeIf { it != false }?.let { return it }
            if (System.currentTimeMillis() > until) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The screen of [type] that [from] goes to, set up from the intent that started it (the last
     * one, where the app starts it twice, as the login does for a user with an MPIN).
     */
    fun <A : Activity> next(from: Activity, type: Class<A>): A {
        val intent: Intent = settle("${from.javaClass.simpleName} to start ${type.simpleName}") {
            generateSequence { shadowOf(from).nextStartedActivity }.lastOrNull { it.component?.className == type.name }
        }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun launch(): LoginActivity {
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(LoginActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
    }

    /** Marks [user]'s time in now at [place] through the app's client, with the session the app keeps; returns the time. */
    fun timeIn(user: String, place: String, latitude: String, longitude: String): String {
        val prefs = SharedPrefDataSource(RuntimeEnvironment.getApplication())
        val api = NetworkModule.provideApiService(NetworkModule.provideRetrofit(NetworkModule.okHttpClient2!!,
            NetworkModule.provideConverterFactory(), NetworkModule.provideScalarsConverterFactory()))
        val now = LocalDateTime.now().withNano(0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        val marked = runBlocking { api.markAttendance(MarkAttendanceRequest(now, latitude, longitude, user, user + prefs.deviceId,
            "LOGIN", place, "Pixel", user, prefs.token)).body()!!.string() }
        assertEquals("INSERTED_SUCCESSFULLY", JSONObject(marked).getString("MSG"))
        return now
    }

    /** A user's first start: password login, a new MPIN set twice, then the dashboard. */
    fun signIn(user: String, password: String, mpin: String): DashboardActivity {
        val login = launch()
        type(login, R.id.edt_emp_id, user)
        type(login, R.id.edt_password, password)
        click(login, R.id.btn_login)
        val mpinScreen = next(login, MpinActivity::class.java)
        type(mpinScreen, R.id.edt_set_mpin, mpin)
        type(mpinScreen, R.id.edt_confirm_mpin, mpin)
        return next(mpinScreen, DashboardActivity::class.java)
    }
}
