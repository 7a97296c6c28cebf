package app.scan

import app.config.alertRule
import app.config.awaitTrue
import app.config.saved
import app.config.startSdk
import android.app.Activity
import android.app.Application
import android.app.KeyguardManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import app.config.RuleExecutor
import app.config2.AppState
import app.model.Rule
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
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The check families of app.scan, run by the dispatcher (RuleExecutor) with rules handed in behind
 * the licence check: a condition made on this machine gives UNSAFE and the rule's alert, its
 * absence SAFE.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanChecksDispatchTest {
    private lateinit var app: Application
    private lateinit var activity: Activity

    @Before
    fun start() {
        app = RuntimeEnvironment.getApplication()
        startSdk(app)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun stop() {
        AdapterHolder.dialog?.dismiss()
    }

    private fun run(rule: Rule) = runBlocking { RuleExecutor.executeRule(app, activity, rule) }

    private fun alertTitle(): String? = AdapterHolder.dialog?.takeIf { it.isShowing }?.window?.decorView
        ?.findViewById<TextView>(activity.resources.getIdentifier("tv_sdk_title", "id", activity.packageName))?.text?.toString()

    @Test
    fun adbRuleFindsWirelessDebuggingOnWifi() {
        // developer options on, USB debugging off: nothing to find
        Settings.Global.putInt(app.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        Settings.Global.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, 0)
        run(alertRule(34))
        awaitTrue { saved(34) != null }
        assertEquals("", saved(34)!!.result)

        // debugging on, wireless debugging on, the device on Wi-Fi
        Settings.Global.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, 1)
        Settings.Global.putInt(app.contentResolver, "adb_wifi_enabled", 1)
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, wifi)
        run(alertRule(34))
        awaitTrue { saved(34)?.result?.isNotEmpty() == true && alertTitle() != null }
        assertEquals("rule 34", alertTitle())
        assertTrue(RuleStore.detectedRules.containsKey(34))
    }

    @Test
    fun deviceLockRuleRunsByItsMethodName() {
        // a rule the dispatcher has no branch for runs by its method name
        val lock = alertRule(1058, method = "automaticLock")
        val keyguard = shadowOf(app.getSystemService(KeyguardManager::class.java))
        keyguard.setIsDeviceSecure(true)
        run(lock)
        awaitTrue { saved(1058) != null }
        assertTrue(!RuleStore.detectedRules.containsKey(1058) && AdapterHolder.dialog == null)

        keyguard.setIsDeviceSecure(false)
        run(lock)
        awaitTrue { RuleStore.detectedRules.containsKey(1058) && alertTitle() != null }
        assertEquals("rule 1058", alertTitle())
    }

    @Test
    fun magiskRuleAsksTheIsolatedServiceOnceItsModuleIsThere() {
        val magisk = alertRule(219)
        AppState.rules = listOf(magisk)
        // without the module package nothing is looked at
        run(magisk)
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, saved(219))

        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = "ai.protectt.app.runtime.module.iop"
        })
        shadowOf(app).setComponentNameAndServiceForBindService(
            android.content.ComponentName(app, klo.yui.bnm.IsolatedService::class.java),
            klo.yui.bnm.IsolatedService().onBind(null)
        )
        // this machine shows no Magisk mount
        run(magisk)
        awaitTrue { saved(219) != null }
        assertEquals("", saved(219)!!.result)
        assertTrue(!RuleStore.detectedRules.containsKey(219))
    }
}
