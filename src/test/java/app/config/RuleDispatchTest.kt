package app.config

import android.app.Activity
import android.app.Application
import android.content.Context
import android.media.AudioManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.config2.AppState
import app.monitor.AdapterHolder
import app.monitor.AggregatedVerdict
import app.monitor.OverallVerdict
import app.monitor.ProbeSource
import app.monitor.ScanViewHelper
import app.monitor.Verdict
import app.protect.interactor.CategoryFilterCoroutine
import app.scan.RuleRegistry
import app.scan.RuleStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The security SDK's rules, handed in behind the licence check (the handshake never succeeds), run
 * when an app activity resumes; their verdicts are saved for the results sync and shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RuleDispatchTest {
    private lateinit var app: Application

    @Before
    fun start() {
        app = RuntimeEnvironment.getApplication()
        startSdk(app, mapOf("getRId" to "34,223"))
    }

    @After
    fun stop() {
        AdapterHolder.dialog?.dismiss()
    }

    private fun Activity.text(name: String): String? {
        val root = AdapterHolder.dialog?.window?.decorView ?: return null
        return root.findViewById<TextView>(resources.getIdentifier(name, "id", packageName))?.text?.toString()
    }

    @Test
    fun resumingAnActivityRunsTheHandedInRules() {
        // rule 223 finds a voice call in progress on this machine; rule 34 finds USB debugging off
        (app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode = AudioManager.MODE_IN_CALL
        Settings.Global.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, 0)
        val verdicts = mutableListOf<AggregatedVerdict>()
        val tracker = ProbeSource.instance!!.cycleTracker!!
        CoroutineScope(Dispatchers.IO).launch { tracker.events.collect { if (it is AggregatedVerdict) verdicts.add(it) } }
        runBlocking { tracker.startCycle() }
        val rules = listOf(alertRule(223, action = "ALERT"), alertRule(34, action = "ALERT"))
        runBlocking { with(CategoryFilterCoroutine(AppState.instance!!, rules)) { execute() } }

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        awaitTrue { saved(223) != null && saved(34) != null && AdapterHolder.dialog?.isShowing == true }
        val unsafe = saved(223)!!
        assertEquals("Active Voice Call Connected", unsafe.result)
        assertEquals("N", unsafe.postStatus)
        assertEquals(RuleStore.sessionId(), unsafe.mobileSessionID)
        assertNotNull(unsafe.threatDateAndTime)
        assertEquals("", saved(34)!!.result)
        assertEquals("rule 223", activity.text("tv_sdk_title"))
        awaitTrue { verdicts.isNotEmpty() }
        assertEquals(OverallVerdict.UNSAFE, verdicts[0].overall)
        assertEquals(Verdict.UNSAFE, verdicts[0].results[223]?.verdict)
        assertEquals(Verdict.SAFE, verdicts[0].results[34]?.verdict)
    }

    @Test
    fun eachActionShowsTheRuleItsWay() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)

        RuleStore.reportDetected(alertRule(1, action = "BANNER"), "found")
        awaitTrue { (0 until content.childCount).any { (content.getChildAt(it) as? TextView)?.text == "rule 1: message 1" } }

        RuleStore.reportDetected(alertRule(2, action = "PANEL"), "found")
        awaitTrue { AdapterHolder.activeCodes.contains(2) && ScanViewHelper.cardLayout?.visibility == View.VISIBLE }

        RuleStore.reportDetected(alertRule(3, action = "TRACK"), "found")
        awaitTrue { saved(3)?.result == "found" }
        assertTrue(AppState.trackedCodes.contains(3))
        assertTrue(AdapterHolder.dialog == null)

        RuleStore.reportDetected(alertRule(4, action = "ALERT"), "com.example.one,com.example.two")
        awaitTrue { AdapterHolder.dialog?.isShowing == true }
        assertEquals("rule 4", activity.text("tv_sdk_title"))
    }

    @Test
    fun ignoreClosesTheAlertAndBlockClosesTheApp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        fun button(name: String) = AdapterHolder.dialog!!.window!!.decorView
            .findViewById<View>(activity.resources.getIdentifier(name, "id", activity.packageName))

        // force-accept: Ignore acts only once the risk is accepted
        RuleRegistry.forceAcceptMap[5] = "Y"
        RuleStore.reportDetected(alertRule(5, action = "ALERT"), "found")
        awaitTrue { AdapterHolder.dialog?.isShowing == true }
        assertFalse(button("btn_sdk_btn_ignore").isEnabled)
        (button("force_accept") as android.widget.CheckBox).isChecked = true
        button("btn_sdk_btn_ignore").performClick()
        assertTrue(AppState.ignoredCodes.contains(5))
        assertTrue(AdapterHolder.dialog == null)
        // an ignored rule is not shown again in this session
        RuleStore.reportDetected(alertRule(5, action = "ALERT"), "found again")
        awaitTrue { saved(5)?.result == "found again" }
        assertTrue(AdapterHolder.dialog == null)

        // close: no Ignore; Block closes the app
        RuleStore.reportDetected(alertRule(6, action = "CLOSE"), "found")
        awaitTrue { AdapterHolder.dialog?.isShowing == true }
        assertEquals(View.GONE, button("btn_sdk_btn_ignore").visibility)
        button("btn_sdk_btn_block").performClick()
        awaitTrue { activity.isFinishing }
    }
}
