package app.rules

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import app.api.AffirmationResponse
import app.api.ApiRequest
import app.config.AppConstants
import app.config.PreferenceStore
import app.config2.AppProtectLauncher
import app.config2.AppState
import app.loader.LibraryLoader
import app.model.ChannelInfo
import app.model.Rule
import app.monitor.ProbeSource
import app.prefs.store.CacheState
import app.prefs.store.VulnerabilityPrefs
import app.scan.RuleRegistry
import app.scan.RuleStore
import app.scan2.PreferenceStore as ParamStore
import klo.yui.bnm.NativeInteractor
import java.io.FileInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import sdkserver.SdkServer
import share.pref.SharePrefSingleton
import standin.StandInTls

/** The security SDK's server path against its server stand-in (a licence server that refuses). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkServerPathTest {
    private lateinit var app: Application
    private lateinit var server: SdkServer

    @Before
    fun fresh() {
        app = RuntimeEnvironment.getApplication()
        server = SdkServer()
        server.start(InetSocketAddress(InetAddress.getLoopbackAddress(), 0))
        System.setProperty("securitysdk.getBaseUrl", server.baseUrl())
        System.setProperty("securitysdk.getSslEndPoint", server.host)
        System.setProperty("securitysdk.getSSLKey", server.pin())
        AppState.instance = null
        AppState.initStarted = false
        AppState.affirmed = false
        AppState.offline = false
        AppState.rules = emptyList()
        AppState.displayRules.clear()
        PreferenceStore.instance = null
        ProbeSource.instance = null
        SharePrefSingleton.instance = null
        CacheState.instance.value.cache = null
        ApiClient.requestQueue = null
        ConfigCaller.affirmationDelayMillis = 4_000
        NetworkMonitor.instance = null
        AppConstants.retryCount = 0
        RuleStore.isTokenRefreshing = false
        LibraryLoader.load()
        NativeInteractor.shredJWT()
    }

    @After
    fun stop() {
        server.stop()
        listOf("getBaseUrl", "getSslEndPoint", "getSSLKey").forEach { System.clearProperty("securitysdk.$it") }
    }

    private fun rule(id: Int, flag: Int) = Rule().apply {
        ruleid = id
        callbackFlag = flag
        ruleaction = "ALERT"
        title = "rule $id"
    }

    /** Starts the SDK as the app does, on an activity, and brings the network up. */
    private fun startAndConnect(): Activity {
        AppProtectLauncher.setup(app)
        val info = ChannelInfo().apply {
            packageName = app.packageName
            appName = "Attendance"
            channelLicenseKey = ""
            mainAppVersionCode = "6"
            appVersionName = "2.2"
        }
        AppProtectLauncher.setClientInfo(info)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppProtectLauncher(app).initialize("SplashScreen", 0, 0, 0, "release", 1, "nonprod", "2026-09-08 15:32:36")
        AppProtectLauncher.setClientId("app_device_id")
        await("set for the handshake") {
            NetworkMonitor.instance?.context === app && PreferenceStore.instance?.getString(false, "app_protectt_handshake") == true
        }
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        NetworkMonitor.instance!!.onAvailable(cm.activeNetwork!!)
        return activity
    }

    /** Hands in the state a handshake answered "S" leaves, with a session the server accepts. */
    private fun behindTheLicenceCheck(session: String): ConfigCaller {
        AppState.appContext = app
        PreferenceStore.instance = PreferenceStore(app)
        PreferenceStore.instance!!.put("s-${System.nanoTime()}", "app_protectt_uniqueMobileSessionID")
        PreferenceStore.instance!!.put("cust-7", "app_protectt_custRefIdAPI")
        AppState.channelInfo = ChannelInfo().apply { channelId = 3; appVersionName = "2.2"; channelLicenseKey = "" }
        AppState.prepare(AppState(app))
        val service = AppState.affirmationService!!
        val response = AffirmationResponse().apply {
            status = "S"
            sessionId = session
            networkAddress = "127.0.0.1"
            ruleUpdateFlag = true
            harmfulListLastRuleModify = true
        }
        val request = ApiRequest().apply { deviceDetails = DeviceInfo.instance!!.deviceDetails }
        DoAffirmationCall.handleResponse(service, request, BooleanArray(1), null, null, response)
        return service
    }

    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; server calls ${server.calls}")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun refusedHandshakeShowsTheErrorAndGoesOfflineOnTheCachedRules() {
        AppState.appContext = app
        CacheState.instance.value.save(hashMapOf(46 to rule(46, 2), 34 to rule(34, 2)))

        startAndConnect()

        await("refusal shown") { AppState.displayRules.any { it.vulnerabilityCode == -8 } }
        // the handshake (and the pin refresh) went out, and nothing else
        assertTrue("doaffirmation" in server.calls)
        assertTrue(server.calls.all { it == "doaffirmation" || it == "sslpin" })
        val refusal = AppState.displayRules.first { it.vulnerabilityCode == -8 }
        assertEquals("F", refusal.vulnerabilityName)
        assertTrue(refusal.vulnerabilityTitle!!.contains("Channel licence key missing"))
        assertEquals(refusal.vulnerabilityTitle, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())

        await("offline mode") { AppState.offline && AppState.rules.isNotEmpty() }
        assertEquals(listOf(34, 46), AppState.rules.map { it.ruleid })
        await("rules grouped for the scans") { RuleRegistry.callbackTwoRules.map { it.ruleid }.toSet() == setOf(34, 46) }
        assertEquals("offline", PreferenceStore.instance!!.getString("", "app_protectt_threatDetectedFlag"))
    }

    @Test
    fun anAdaptiveRuleWithoutItsConfigLeavesTheOtherRulesSetUp() {
        AppState.appContext = app
        AppState(app).apply { clearState(); applyRules(listOf(rule(34, 2).apply { adaptiveFlag = "Y" }, rule(46, 2))) }
        await("rules set up") { RuleRegistry.setupStatus == "DONE" }
        assertEquals(listOf(34, 46), RuleRegistry.callbackTwoRules.map { it.ruleid })
    }

    @Test
    fun behindTheCheckTheRulesAndHarmfulListComeAndResultsArePosted() {
        server.admitSession("session-1")
        AppState.appContext = app
        PreferenceStore.instance = PreferenceStore(app)
        VulnerabilityPrefs.instance.value.saveRule(rule(46, 2).apply {
            result = "adb over wifi on"
            postStatus = "N"
            threatDetectedFlag = "Y"
        })

        behindTheLicenceCheck("session-1")

        await("rules applied") { AppState.rules.size == 7 }
        await("harmful list stored") { ParamStore.paramId == "4" }
        await("results posted") { server.results.isNotEmpty() }
        val posted = server.results.single()
        assertEquals(46, posted["ruleid"].asInt)
        assertTrue(posted["result"].asString.startsWith("adb over wifi on@@"))
        assertEquals("session-1", posted["session"].asString)
        await("customer reference id") { server.custRefIds.values.contains("cust-7") }
        // the received rules are the cache an offline start applies
        assertEquals(AppState.rules.map { it.ruleid }.toSet(), CacheState.instance.value.loadCache()!!.keys)
        assertEquals(listOf("harmfullist", "harmfullist"), server.calls.filter { it == "harmfullist" })
        assertTrue(server.calls.none { it == "authtoken" })
    }

    @Test
    fun callsTheServerDoesNotTrustOrThatDoNotTrustTheServerAreRefused() {
        // a session the server never issued: the rules call is refused (401) and the token call
        // that follows checks the licence again, and refuses
        behindTheLicenceCheck("not-a-session")
        await("token call") { server.calls.contains("authtoken") }
        assertTrue(AppState.rules.isEmpty())

        // the pinned certificate behind one that it did not sign is not trusted
        val keys = KeyStore.getInstance("PKCS12")
        FileInputStream(StandInTls.dir().resolve("sdk-server/server.p12").toFile()).use { keys.load(it, StandInTls.PASSWORD.toCharArray()) }
        val (pinned, ca) = keys.getCertificateChain("server").map { it as X509Certificate }
        assertThrows(CertificateException::class.java) { CertValidator.instance.verify(app, arrayOf(ca, pinned)) }

        // a server key that is not pinned: the handshake never reaches the server
        System.setProperty("securitysdk.getSSLKey", "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=")
        ApiClient.requestQueue = null
        AppState.affirmationService!!.requestKey("", "test")
        await("handshake error") { AppState.displayRules.any { it.vulnerabilityCode == -9 } }
        assertTrue("doaffirmation" !in server.calls)
    }
}
