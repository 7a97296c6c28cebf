package app.detect

import app.config.alertRule
import app.config.awaitTrue
import app.config.saved
import app.config.startSdk
import android.Manifest
import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Activity
import android.app.Application
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.view.MotionEvent
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import app.config.PackageInspector
import app.config.RuleExecutor
import app.model.Rule
import app.monitor.AdapterHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/**
 * The overlay/tapjacking and app-list check families, run by the dispatcher (RuleExecutor) with
 * rules handed in behind the licence check: a condition made on this machine gives the finding
 * and the rule's alert, its absence a clean verdict.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OverlayAppListFamiliesTest {
    private lateinit var app: Application
    private lateinit var activity: Activity

    @Before
    fun start() {
        app = RuntimeEnvironment.getApplication()
        // the values the SDK's native library holds (the suspicious-app names are made up here)
        startSdk(app, mapOf("getRId" to "",
            "namek" to "ShellApplication", "namek2" to "ShellApp2", "spd" to "shellspeed", "hdd" to "shellhide",
            "ptd" to "shellpatch", "mfd" to "shellmod", "mod" to "shellmodded", "the1" to "ShellTheme", "the2" to "ShellTheme2"))
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun stop() {
        AdapterHolder.dialog?.dismiss()
    }

    private fun run(rule: Rule) = runBlocking { RuleExecutor.executeRule(app, activity, rule) }

    private fun alertTitle(): String? {
        awaitTrue { AdapterHolder.dialog?.isShowing == true }
        return AdapterHolder.dialog!!.window!!.decorView
            .findViewById<TextView>(activity.resources.getIdentifier("tv_sdk_title", "id", activity.packageName)).text.toString()
    }

    private fun install(name: String, flags: Int = 0, sourceDir: String? = null, className: String? = null, vararg permissions: String) =
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            requestedPermissions = arrayOf(*permissions)
            applicationInfo = ApplicationInfo().also {
                it.packageName = name; it.flags = flags; it.nonLocalizedLabel = name; it.className = className
                if (sourceDir != null) it.sourceDir = sourceDir
            }
        })

    @Test
    fun syntheticTouchWhileAnAccessibilityServiceIsOnIsTapjacking() {
        run(alertRule(1105))
        shadowOf(app.getSystemService(AccessibilityManager::class.java)).setEnabled(true)
        // a finger on the screen is a real touch
        val finger = MotionEvent.PointerProperties().apply { toolType = MotionEvent.TOOL_TYPE_FINGER }
        val coords = MotionEvent.PointerCoords().apply { x = 10f; y = 10f }
        activity.window.decorView.dispatchTouchEvent(
            MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, arrayOf(finger), arrayOf(coords), 0, 0, 1f, 1f, 0, 0, 0, 0))
        assertNull(saved(1105))

        // a touch with no tool behind it, as a service injects it
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        awaitTrue { saved(1105) != null }
        assertTrue(saved(1105)!!.result!!.contains("ToolType: ${MotionEvent.TOOL_TYPE_UNKNOWN}"))
        assertEquals("rule 1105", alertTitle())
    }

    @Test
    fun sideloadedAppsAskingForSmsAndCallPermissions() {
        // an app put on by another (non-store) app asks to send SMS unconfirmed, to call and to send SMS
        install("com.side.store")
        install("com.sms.relay", 0, "/data/app/~~Q1w2==/com.sms.relay-1/base.apk", null,
            "android.permission.SEND_SMS_NO_CONFIRMATION", Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS)
        shadowOf(app.packageManager).setInstallSourceInfo("com.sms.relay", "com.side.store", "com.side.store")

        for (id in listOf(1039, 1040, 1041, 1077)) run(alertRule(id))
        awaitTrue { listOf(1039, 1040, 1041, 1077).all { saved(it) != null } }

        for (id in listOf(1039, 1041, 1077)) assertTrue(saved(id)!!.result!!.contains("com.sms.relay"))
        assertTrue(saved(1039)!!.result!!.contains("com.side.store|isSystemApp:false"))
        // nothing asks to broadcast SMS
        assertEquals("", saved(1040)!!.result)
        assertTrue(alertTitle()!!.startsWith("rule 10"))
    }

    @Test
    fun smsRuleFindsItsAppBesideAppsWhoseInstallerIsGoneOrNone() {
        install("com.side.store")
        install("com.sms.relay", 0, "/data/app/~~Q1w2==/com.sms.relay-1/base.apk", null, "android.permission.SEND_SMS_NO_CONFIRMATION")
        shadowOf(app.packageManager).setInstallSourceInfo("com.sms.relay", "com.side.store", "com.side.store")
        // one app put on by a store since removed, one put on by hand with no installer
        install("com.from.gone", 0, "/data/app/~~E3r4==/com.from.gone-1/base.apk")
        shadowOf(app.packageManager).setInstallSourceInfo("com.from.gone", "com.gone.store", "com.gone.store")
        install("com.by.hand", 0, "/data/app/~~T5y6==/com.by.hand-1/base.apk")
        shadowOf(app.packageManager).setInstallSourceInfo("com.by.hand", null, null)

        run(alertRule(1039))
        awaitTrue { saved(1039) != null }
        assertTrue(saved(1039)!!.result!!.contains("com.sms.relay"))
    }

    @Test
    fun anAppBuiltOnASuspiciousApplicationClassAndNoneOnceItIsGone() {
        install("com.shell.host", className = "com.shell.host." + KmdDetector.namek)
        run(alertRule(1049))
        awaitTrue { saved(1049) != null }
        assertTrue(saved(1049)!!.result!!.startsWith("com.shell.host|"))
        assertTrue(saved(1049)!!.result!!.contains("com.shell.host.${KmdDetector.namek}"))
        assertEquals("rule 1049", alertTitle())

        shadowOf(app.packageManager).deletePackage("com.shell.host")
        PackageInspector.cachedPackages = null
        run(alertRule(1088))
        awaitTrue { saved(1088) != null }
        assertEquals("", saved(1088)!!.result)
    }

    @Test
    fun installedAppsOnTheRulesList() {
        install("com.listed.user")
        install("com.listed.system", ApplicationInfo.FLAG_SYSTEM)

        // 1032 leaves system apps out; 1071 counts every app but this one
        run(alertRule(1032, "com.listed.user", "com.listed.system"))
        run(alertRule(1071, "com.listed.system", app.packageName))
        awaitTrue { saved(1032) != null && saved(1071) != null }
        assertEquals("[\"com.listed.user\"]", saved(1032)!!.result)
        assertEquals("[\"com.listed.system\"]", saved(1071)!!.result)
        assertTrue(alertTitle()!!.startsWith("rule 10"))

        // 1075 runs the same scan: nothing on its list is installed
        run(alertRule(1075, "com.not.installed"))
        awaitTrue { saved(1075) != null }
        assertEquals("", saved(1075)!!.result)
    }

    @Test
    fun untrustedAppsWithAnAccessibilityServiceOrADeviceAdminByTheRulesMethodNames() {
        // an app put on by a side store holds an enabled accessibility service and an active device admin
        install("com.side.store")
        install("com.remote.helper")
        shadowOf(app.packageManager).setInstallSourceInfo("com.remote.helper", "com.side.store", "com.side.store")
        val service = AccessibilityServiceInfo()
        ReflectionHelpers.setField(service, "mResolveInfo", ResolveInfo().apply {
            serviceInfo = ServiceInfo().apply { packageName = "com.remote.helper"; name = "Reader" }
        })
        shadowOf(app.getSystemService(AccessibilityManager::class.java)).setEnabledAccessibilityServiceList(listOf(service))
        shadowOf(app.getSystemService(DevicePolicyManager::class.java)).setActiveAdmin(ComponentName("com.remote.helper", "Admin"))

        // the dispatcher has no branch for these ids: it runs them by their method names
        run(alertRule(2, method = "isAnyInstalledAppHaveAccessibilityPermission"))
        run(alertRule(3, method = "isAdminPermissionEnable"))
        awaitTrue { saved(2) != null && saved(3) != null }
        assertEquals("{\"com.remote.helper\":\"com.side.store\"}", saved(2)!!.result)
        assertEquals("{\"com.remote.helper\":\"com.side.store\"}", saved(3)!!.result)
        assertTrue(alertTitle()!!.startsWith("rule "))

        // a service put on by an installer the rule lists is no finding
        run(alertRule(4, "com.side.store", method = "isAnyInstalledAppHaveAccessibilityPermission"))
        awaitTrue { saved(4) != null }
        assertEquals("", saved(4)!!.result)
    }
}
