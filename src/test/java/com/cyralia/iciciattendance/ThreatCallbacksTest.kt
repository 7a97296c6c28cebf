package com.cyralia.iciciattendance

import android.app.Application
import android.os.Looper
import app.security.ApiResponse
import app.security.AttestationRecord
import app.security.ReauthListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import java.lang.reflect.Proxy

/** The threat checks started as IciciAttendanceApplication.onCreate starts them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThreatCallbacksTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val seen = mutableListOf<String>()
    private val callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReauthListener.Callback::class.java)) { _, method, _ ->
        seen += method.name
        null
    } as ReauthListener.Callback

    private fun start(prod: Boolean) {
        val record = AttestationRecord.Builder("com.cyralia.iciciattendance", arrayOf("7Mld6D8rgBNazJZnmollI032k7x2GPwndG1pT3paE18="))
            .watcherMail("watcher@example.com").supportedAlternativeStores(arrayOf()).prod(prod).build()
        ReauthListener(callback).register(app)
        ApiResponse.start(app, record)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun emulatorUnsignedSideloadedBuildIsReported() {
        ShadowBuild.setFingerprint("generic/sdk_gphone64_x86_64/emu64x:14/UE1A/1:userdebug/dev-keys")
        start(prod = true)
        assertEquals(listOf("onEmulatorDetected", "onTamperDetected", "onUntrustedInstallationSourceDetected"), seen)
    }

    @Test
    fun testKeysBuildIsRootedEvenInDevelopment() {
        ShadowBuild.setFingerprint("generic/sdk_gphone64_x86_64/emu64x:14/UE1A/1:userdebug/test-keys")
        ShadowBuild.setTags("test-keys")
        start(prod = false)
        assertEquals(listOf("onRootDetected"), seen)
    }
}
