package app.scan

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.provider.Settings
import android.widget.TextView
import app.config.RuleExecutor
import app.config.alertRule
import app.config.awaitTrue
import app.config.saved
import app.config.startSdk
import app.config2.AppState
import app.model.Rule
import app.monitor.AdapterHolder
import klo.yui.bnm.NativeInteractor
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
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The mock location, time, Wi-Fi and network-address rules and the ADB rules 45/46, run by the
 * dispatcher (RuleExecutor) with rules handed in behind the licence check: the condition made on
 * this machine gives the finding and the rule's alert, its absence a clean verdict.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationTimeWifiFamiliesTest {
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

    private fun fix(provider: String, latitude: Double, mock: Boolean) = Location(provider).apply {
        this.latitude = latitude; longitude = 72.87; accuracy = 5f; time = System.currentTimeMillis()
        elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos(); isMock = mock
    }

    @Test
    fun mockLocationRulesFindAFixFromAMockProvider() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        run(alertRule(1066))
        run(alertRule(1044))
        // a real fix: both rules clean
        locations.simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 19.07, mock = false))
        awaitTrue { saved(1066) != null && saved(1044) != null }
        assertEquals("", saved(1066)!!.result)
        assertEquals("", saved(1044)!!.result)

        // a fix from a mock provider: both found, with the provider and place, and alerted
        locations.simulateLocation(fix(LocationManager.GPS_PROVIDER, 19.2, mock = true))
        awaitTrue { saved(1066)?.result?.isNotEmpty() == true && saved(1044)?.result?.isNotEmpty() == true && alertTitle() != null }
        assertEquals("gps|19.2,72.87", saved(1066)!!.result)
        assertTrue(alertTitle() in setOf("rule 1066", "rule 1044"))
    }

    @Test
    fun timeRuleFindsADeviceClockBeforeTheAppsTimeStamp() {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val day = 24 * 3600 * 1000L
        AppState.timeStamp = format.format(Date(System.currentTimeMillis() - day))
        run(alertRule(41))
        awaitTrue { saved(41) != null }
        assertEquals("", saved(41)!!.result)

        // a time stamp the device clock has not reached yet: the clock was set back
        AppState.timeStamp = format.format(Date(System.currentTimeMillis() + day))
        run(alertRule(41))
        awaitTrue { saved(41)?.result?.isNotEmpty() == true && alertTitle() != null }
        assertTrue(saved(41)!!.result!!.startsWith("deviceTime:-"))
        assertEquals("rule 41", alertTitle())
    }

    @Test
    fun wifiRulesCheckTheNetworkOnEachStateChange() {
        val wifiRule = alertRule(43, method = "wifiSecurity")
        val openWifiRule = alertRule(1022, method = "detectopenwifi")
        AppState.rules = listOf(wifiRule, openWifiRule)
        run(wifiRule)
        run(openWifiRule)
        // off Wi-Fi: a state change passes both
        app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION))
        awaitTrue { saved(43) != null && saved(1022) != null }
        assertEquals("", saved(43)!!.result)
        assertEquals("", saved(1022)!!.result)

        // on an open Wi-Fi network: the open-Wi-Fi rule is found (Android 12 on: through the network callback)
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val connectivity = shadowOf(manager)
        connectivity.setNetworkCallbacksEnabled(true)
        val open = ShadowNetworkCapabilities.newInstance()
        shadowOf(open).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(open).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(open).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED)
        shadowOf(open).setTransportInfo(WifiInfo.Builder().setCurrentSecurityType(WifiInfo.SECURITY_TYPE_OPEN).build())
        connectivity.setNetworkCapabilities(manager.activeNetwork, open)
        app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION))
        // the callback is registered after the check's four-second wait
        awaitTrue { connectivity.networkCallbacks.count { it is WifiCapabilityCallback } == 2 }
        connectivity.setNetworkCapabilities(manager.activeNetwork, open)
        awaitTrue { saved(1022)?.result?.isNotEmpty() == true && alertTitle() != null }
        assertEquals("capabilities:Open", saved(1022)!!.result)
        assertEquals("rule 1022", alertTitle())
    }

    @Test
    fun networkAddressRuleWantsTheServerReportedAddressInItsList() {
        val here = InetAddress.getLoopbackAddress().hostAddress
        val address = alertRule(242, here)
        // the handshake is refused on this machine, so no address was reported: a finding
        NativeInteractor.setGetNetworkAddress("")
        run(address)
        awaitTrue { saved(242)?.result?.isNotEmpty() == true && alertTitle() != null }
        assertTrue(saved(242)!!.result!!.startsWith("After 2s delay still add is empty"))
        assertEquals("rule 242", alertTitle())

        // the address a handshake leaves, one of the rule's list: clean
        NativeInteractor.setGetNetworkAddress(here)
        run(address)
        awaitTrue { saved(242)?.result == "" }
        NativeInteractor.setGetNetworkAddress("")
    }

    @Test
    fun adbRuleParkedUntilAUsbOrPowerChangeFindsDebuggingOn() {
        Settings.Global.putInt(app.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        Settings.Global.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, 0)
        Settings.Global.putInt(app.contentResolver, "adb_wifi_enabled", 0)
        // no debugging: rule 46 is parked, no verdict
        run(alertRule(46))
        awaitTrue { RuleStore.scheduledRules.containsKey(46) }
        assertEquals(null, saved(46))

        // rule 45 listens for USB and power changes; USB debugging switched on, a cable plugged in
        run(alertRule(45))
        Settings.Global.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, 1)
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        awaitTrue { saved(46)?.result?.isNotEmpty() == true && alertTitle() != null }
        assertTrue(saved(46)!!.result!!.contains("wirelessADBEnableflag:-false"))
        assertEquals("rule 46", alertTitle())
    }

    @Test
    fun adbRuleTakesAMissingWirelessDebuggingSettingAsOff() {
        // developer settings on, USB debugging off, and no "adb_wifi_enabled" setting at all
        Settings.Global.putInt(app.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        Settings.Global.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, 0)
        run(alertRule(46))
        awaitTrue { RuleStore.scheduledRules.containsKey(46) }
        assertEquals(null, saved(46))
    }
}
