package app.detect

import app.config.alertRule
import app.config.awaitTrue
import app.config.saved
import app.config.startSdk
import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.hardware.display.DisplayManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Display
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.config2.AppState
import app.model.AddParamRule
import app.monitor.AdapterHolder
import app.protect.interactor.CategoryFilterCoroutine
import app.scan2.PreferenceStore as ParamStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDisplayManager
import java.io.File
import java.security.MessageDigest

/**
 * The SDK's check families, each run from the dispatcher on an activity resume with rules handed
 * in behind the licence check: a condition made on this machine gives UNSAFE and its alert, its
 * absence SAFE.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckFamiliesTest {
    private lateinit var app: Application

    @Before
    fun start() {
        app = RuntimeEnvironment.getApplication()
        startSdk(app, mapOf("getRId" to "", "hashThree" to "SHA-256"))
    }

    @After
    fun stop() {
        AdapterHolder.dialog?.dismiss()
    }

    /** Hands the rules in, resumes an app activity and waits for each verdict to be saved. */
    private fun resumeWith(vararg ids: Int): Activity {
        runBlocking { with(CategoryFilterCoroutine(AppState.instance!!, ids.map { alertRule(it) })) { execute() } }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        awaitTrue { ids.all { saved(it) != null } }
        return activity
    }

    private fun Activity.alertTitle(): String? {
        awaitTrue { AdapterHolder.dialog?.isShowing == true }
        return AdapterHolder.dialog!!.window!!.decorView
            .findViewById<TextView>(resources.getIdentifier("tv_sdk_title", "id", packageName)).text.toString()
    }

    @Test
    fun fileDescriptorsFindADeletedLibraryAndHooksNone() {
        // a native library mapped from a file that is then deleted (1114); no hook in this process (1115)
        val lib = System.getProperty("java.library.path").split(File.pathSeparator)
            .map { File(it, "libiciciattendance.so") }.first { it.isFile }
        val copy = File.createTempFile("injected", ".so")
        lib.copyTo(copy, overwrite = true)
        System.load(copy.absolutePath)
        copy.delete()

        val activity = resumeWith(1114, 1115)

        val fd = saved(1114)!!
        assertTrue(fd.result!!.contains("deletedSo: DETECTED [HIGH]"))
        assertTrue(fd.result!!.contains(copy.name))
        assertEquals("rule 1114", activity.alertTitle())
        assertEquals("", saved(1115)!!.result)
    }

    @Test
    fun aPresentationDisplayIsAScreenShareAndNoRouteNoMirroring() {
        // a non-secure presentation display is on (1089); no media route mirrors the screen (1007)
        val id = ShadowDisplayManager.addDisplay("w480dp-h320dp", "HDMI")
        val display = app.getSystemService(DisplayManager::class.java).getDisplay(id)
        shadowOf(display).setFlags(Display.FLAG_PRESENTATION)
        shadowOf(display).setState(Display.STATE_ON)

        val activity = resumeWith(1089, 1007)

        assertTrue(saved(1089)!!.result!!.contains("HDMI"))
        assertEquals("rule 1089", activity.alertTitle())
        assertEquals("", saved(1007)!!.result)
    }

    /** Installs an app with its label, icon and APK, from [installer], signed with [cert] if given. */
    private fun install(name: String, apk: File, installer: String, cert: Signature? = null) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name; nonLocalizedLabel = name; sourceDir = apk.path }
            cert?.let { signingInfo = SigningInfo().also { info -> shadowOf(info).setSignatures(arrayOf(it)) } }
        })
        shadowOf(app.packageManager).setInstallSourceInfo(name, installer, installer)
        shadowOf(app.packageManager).setApplicationIcon(name, ColorDrawable(Color.GRAY))
    }

    private fun sha256(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    @Test
    fun appsOnTheHarmfulListBySignatureAndByApkHash() {
        // one app signed with a listed certificate (1081), one whose APK has a listed hash (1082),
        // both installed by another app (a file manager, itself from the store)
        val cert = Signature(byteArrayOf(1, 2, 3, 4, 5))
        val apk = File.createTempFile("harm", ".apk").apply { writeText("a repackaged app") }
        install("com.harm.signed", File.createTempFile("signed", ".apk"), "com.example.files", cert)
        install("com.harm.hashed", apk, "com.example.files")
        install("com.example.files", File.createTempFile("files", ".apk"), "com.android.vending")
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        // the harmful list as the server's harmful-list call stores it
        ParamStore.saveParams(listOf(
            AddParamRule().apply { paramid = 1; hashflag = 1; addpar1 = "com.harm.signed"; addpar2 = sha256(cert.toByteArray()); isactive = true },
            AddParamRule().apply { paramid = 2; hashflag = 2; addpar1 = "com.harm.hashed"; addpar2 = sha256(apk.readBytes()); isactive = true },
        ))

        val activity = resumeWith(1081, 1082)

        assertTrue(saved(1081)!!.result!!.contains("com.harm.signed"))
        assertTrue(saved(1082)!!.result!!.contains("com.harm.hashed"))
        // each alert in turn (Ignore shows the next) lists just the apps it found, not their installer
        val id = { name: String -> activity.resources.getIdentifier(name, "id", activity.packageName) }
        val listed = (1..2).associate {
            val title = activity.alertTitle()
            val alert = AdapterHolder.dialog!!.window!!.decorView
            assertEquals(View.VISIBLE, alert.findViewById<View>(id("RecyclerViewAppG")).visibility)
            val apps = AdapterHolder.adapter!!.items.toList()
            alert.findViewById<Button>(id("btn_sdk_btn_ignore")).performClick()
            title to apps
        }
        assertEquals(mapOf("rule 1081" to listOf("com.harm.signed"), "rule 1082" to listOf("com.harm.hashed")), listed)
    }
}
