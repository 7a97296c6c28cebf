package app.detect

import J5.AppBlackListingUtils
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
import android.widget.TextView
import app.config.RuleExecutor
import app.config2.AppState
import app.monitor.AdapterHolder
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
import java.io.File
import java.nio.channels.FileChannel
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The tamper / installer checks and the Frida / memory-map checks, run by the dispatcher
 * (RuleExecutor) with rules handed in behind the licence check: a condition made on this machine
 * gives UNSAFE and the rule's alert, its absence SAFE.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TamperHookFamiliesTest {
    private lateinit var app: Application
    private lateinit var activity: Activity

    @Before
    fun start() {
        app = RuntimeEnvironment.getApplication()
        // the app is signed, as every installed app is (its certificate is taken at start)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo =
            SigningInfo().also { shadowOf(it).setSignatures(arrayOf(Signature(byteArrayOf(7, 1, 2, 3)))) }
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        startSdk(app)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun stop() {
        AdapterHolder.dialog?.dismiss()
        // nothing of this test's app is left for the next
        AppBlackListingUtils.packageMap = null
        AppState.packageSignature = null
    }

    private fun run(vararg ids: Int) = ids.forEach { runBlocking { RuleExecutor.executeRule(app, activity, alertRule(it)) } }

    private fun alertTitle(): String? {
        awaitTrue { AdapterHolder.dialog?.isShowing == true }
        return AdapterHolder.dialog!!.window!!.decorView
            .findViewById<TextView>(activity.resources.getIdentifier("tv_sdk_title", "id", activity.packageName)).text.toString()
    }

    /** An APK holding one dex entry per time given. */
    private fun writeApk(apk: File, vararg dexTimes: Long) = ZipOutputStream(apk.outputStream()).use { zip ->
        dexTimes.forEachIndexed { i, time ->
            zip.putNextEntry(ZipEntry(if (i == 0) "classes.dex" else "classes${i + 1}.dex").apply { this.time = time })
            zip.write(byteArrayOf(0x64, 0x65, 0x78, 0x0a))
            zip.closeEntry()
        }
    }

    @Test
    fun aRepackagedSingleApkAndASideloadedAppAreFoundAStoreInstallIsClean() {
        // installed from the store as split APKs, every dex of one build
        val dir = Files.createTempDirectory("app").toFile()
        val base = File(dir, "base.apk")
        val split = File(dir, "split_config.arm64_v8a.apk")
        writeApk(base, 1_700_000_000_000, 1_700_000_000_000)
        writeApk(split)
        app.applicationInfo.sourceDir = base.path
        run(224, 1072, 1037)
        awaitTrue { listOf(224, 1072, 1037).all { saved(it) != null } }
        listOf(224, 1072, 1037).forEach { assertEquals("", saved(it)!!.result) }

        // repackaged into one APK with a dex added later, and an app a file manager installed
        writeApk(base, 1_700_000_000_000, 1_700_086_400_000)
        split.delete()
        val pm = shadowOf(app.packageManager)
        for (name in listOf("com.example.files", "com.example.sideloaded")) pm.installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name; sourceDir = "/data/app/~~x1==/$name-y2==/base.apk" }
        })
        pm.setInstallSourceInfo("com.example.sideloaded", "com.example.files", "com.example.files")
        AppBlackListingUtils.packageMap = null // the package map is built once a process
        run(224, 1072, 1037)
        awaitTrue { listOf(224, 1072, 1037).all { saved(it)?.result?.isNotEmpty() == true } }
        assertTrue(saved(224)!!.result!!.startsWith("classes2.dex#"))
        assertTrue(saved(1072)!!.result!!.startsWith("com.android.vending|") && saved(1072)!!.result!!.contains("[base.apk]"))
        assertTrue(saved(1037)!!.result!!.contains("com.example.sideloaded"))
        assertTrue(alertTitle() in listOf("rule 224", "rule 1072", "rule 1037"))
    }

    @Test
    fun aFridaLibraryMappedInThisProcessIsFoundCleanMemoryPasses() {
        // nothing of Frida's here and the memory rules on (the native library's own setting)
        run(250, 1111, 1112, 1113)
        awaitTrue { listOf(250, 1111, 1112, 1113).all { saved(it) != null } }
        listOf(250, 1111, 1112, 1113).forEach { assertEquals("", saved(it)!!.result) }

        // a file named as Frida's agent mapped into this process
        val agent = File.createTempFile("frida-agent-", ".so").apply { writeBytes(ByteArray(4096)) }
        val mapped = FileChannel.open(agent.toPath()).use { it.map(FileChannel.MapMode.READ_ONLY, 0, 4096) }
        try {
            run(250)
            awaitTrue { saved(250)?.result?.contains(agent.name) == true }
            assertEquals("rule 250", alertTitle())
        } finally {
            val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
            (unsafe as sun.misc.Unsafe).invokeCleaner(mapped)
            agent.delete()
        }
    }
}
