package app.config2

import android.app.Activity
import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.config.PreferenceStore
import app.model.ChannelInfo
import app.monitor.ProbeSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** The security SDK started the way the app's Application starts it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppProtectLauncherTest {
    private lateinit var app: Application

    @Before
    fun freshStart() {
        app = RuntimeEnvironment.getApplication()
        AppState.instance = null
        AppState.initStarted = false
        PreferenceStore.instance = null
        ProbeSource.instance = null
    }

    private fun startLikeTheApp() {
        val launcher = AppProtectLauncher.Companion
        launcher.setup(app)
        assertEquals("com.cyralia.iciciattendance.modules.login.LoginActivity", launcher.getLauncherActivityName(app))
        val info = ChannelInfo()
        info.packageName = app.packageName
        info.appName = "Attendance"
        info.channelLicenseKey = ""
        info.mainAppVersionCode = "6"
        info.appVersionName = "2.2"
        launcher.setClientInfo(info)
        AppProtectLauncher(app).initialize("SplashScreen", 0, 0, 0, "release", 1, "nonprod", "2026-09-08 15:32:36")
        launcher.setClientId("app_device_id")
    }

    private fun awaitPref(key: String): Any? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            PreferenceStore.instance?.getString("", key)?.takeIf { it.toString().isNotEmpty() }?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun initializeRunsTheStartPathOnce() {
        startLikeTheApp()

        val session = awaitPref("app_protectt_uniqueMobileSessionID")
        assertNotNull("session id stored", session)
        assertNotNull("device id stored", awaitPref("app_protectt_d_id"))
        assertEquals("baseline model stored", android.os.Build.MODEL, awaitPref("app_protectt_d_model"))
        assertEquals(true, awaitPref("app_protectt_handshake"))
        assertEquals("app_device_id", PreferenceStore.instance!!.getString("", "app_protectt_custRefIdAPI"))
        assertNotNull(ProbeSource.instance?.cycleTracker)
        assertNotNull("the native layer handed over the blacklist helper", AppState.blackListHelper)
        // no failure and so no retry: the first init stays the only one
        Thread.sleep(200)
        assertTrue(AppState.initStarted)
        assertTrue(ShadowLog.getLogs().none { it.msg.contains("init Error") })
        assertEquals(session, PreferenceStore.instance!!.getString("", "app_protectt_uniqueMobileSessionID"))
        assertEquals(6, PreferenceStore.instance!!.get(13, "app_protectt_appversioncode"))
    }

    @Test
    fun theTrackerFollowsTheAppsActivities() {
        AppProtectLauncher.setup(app)
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        assertSame(first.get(), AppProtectLauncher.getCurrentActivity())

        val second = Robolectric.buildActivity(Activity::class.java).setup()
        assertSame(second.get(), AppProtectLauncher.getCurrentActivity())

        second.pause().stop().destroy()
        assertSame(first.get(), AppProtectLauncher.getCurrentActivity())
    }
}
