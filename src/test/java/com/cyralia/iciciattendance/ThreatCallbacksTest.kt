package com.cyralia.iciciattendance

import android.os.Looper
import app.config.PreferenceStore
import app.config2.AppState
import app.security.ApiResponse
import app.security.AttestationRecord
import app.security.ReauthListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The app's own start: the native getters and the threat checks IciciAttendanceApplication runs. */
@RunWith(RobolectricTestRunner::class)
class ThreatCallbacksTest {

    private val app = RuntimeEnvironment.getApplication() as IciciAttendanceApplication

    private fun logged() = ShadowLog.getLogsForTag("AppLog").map { it.msg }

    @Test
    fun startFillsChannelInfoAndReportsUnsignedSideloadedBuild() {
        shadowOf(Looper.getMainLooper()).idle()
        val info = AppState.channelInfo!!
        assertEquals(listOf("com.cyralia.iciciattendance", "Attendance", "", "", 0, 0),
            listOf(info.packageName, info.appName, info.channelLicenseKey, info.password, info.clientId, info.channelId))
        assertTrue(logged().containsAll(listOf("onTamperDetected()", "onUntrustedInstallationSourceDetected()")))
        assertTrue("onRootDetected()" !in logged())
        // the customer reference id handed to the SDK is this install's random one, as logged
        val sent = PreferenceStore.instance!!.getString("", "app_protectt_custRefIdAPI")
        assertTrue(sent.toString(), "CustRefId sent to AppProtectt :$sent" in logged())
    }

    @Test
    fun emulatorBuildShowsToast() {
        ShadowBuild.setFingerprint("generic/sdk_gphone64_x86_64/emu64x:14/UE1A/1:userdebug/dev-keys")
        val record = AttestationRecord.Builder("com.cyralia.iciciattendance", arrayOf("7Mld6D8rgBNazJZnmollI032k7x2GPwndG1pT3paE18="))
            .watcherMail("watcher@example.com").supportedAlternativeStores(arrayOf()).prod(true).build()
        ReauthListener(app).register(app)
        ApiResponse.start(app, record)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("onEmulatorDetected()" in logged())
        assertEquals("Emulator Detected", ShadowToast.getTextOfLatestToast())
    }
}
