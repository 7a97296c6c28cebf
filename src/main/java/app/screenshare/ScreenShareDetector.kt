/*
 * Holds process-wide state for screen-share detection and looks for an extra presentation display
 * that could carry the screen elsewhere. runCheck hands the context and rule to
 * DetectionInitLambda on the IO dispatcher. rule and displayManager are lateinit and must be
 * assigned before buildResult or a started detectOverlayDisplay reads them. detectOverlayDisplay
 * scans the current displays, and the first match is described and reported at most once through a
 * supervised IO scope.
 */
package app.screenshare

import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Display
import app.config2.AppState
import app.model.DisplayRule
import app.model.Rule
import app.scan.RuleStore
import klo.yui.bnm.NativeInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

object ScreenShareDetector {
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The SupervisorJob keeps one failed report from cancelling the scope or any other launched
     * report.
     */
    private val scope =
        CoroutineScope(
            SupervisorJob(null)
                .plus(Dispatchers.IO),
        )
    val checked = AtomicBoolean(false)
    val started = AtomicBoolean(false)
    /**
     * Private and only ever flipped from false to true, so at most one overlay report is made for
     * the lifetime of this object.
     */
    private val alerted = AtomicBoolean(false)
    val helper = ScreenShareHelper()
    var appContext: Context? = null

    lateinit var rule: Rule

    lateinit var displayManager: DisplayManager

    suspend fun runCheck(
        context: Context,
        rule: Rule,
    ) {
        withContext(Dispatchers.IO) {
            DetectionInitLambda(context, rule)()
        }
    }

    // Helper to show detailed display info
    private fun describeDisplay(display: Display): String {
        val metrics = DisplayMetrics()
        display.getRealMetrics(metrics) // Real, including bars

        return "${display}, " +
            "DisplayMetrics{" +
            "density=${metrics.density}, " +
            "width=${metrics.widthPixels}, " +
            "height=${metrics.heightPixels}, " +
            "scaledDensity=${metrics.scaledDensity}, " +
            "xdpi=${metrics.xdpi}, " +
            "ydpi=${metrics.ydpi}" +
            "}, isValid=${display.isValid}"
    }

    /**
     * Same split as in ReportThreatAction: the display name is passed only before Android R and is
     * cleared on ScreenMirroringDetector otherwise.
     */
    fun buildResult(): DisplayRule =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            DisplayRule(
                rule.ruleid,
                rule.title,
                RuleStore.resolveText(AppState.getAppContext(), NativeInteractor.str9()),
                rule.msg,
                rule.ruleaction,
                ScreenMirroringDetector.displayName,
                rule.shortdescription,
                rule.recommendation,
                rule.redirecturl!!,
                rule.forceCloseTime,
                rule.clearDataFlag,
                null,
                rule.ruleMessage,
            )
        } else {
            ScreenMirroringDetector.displayName = null
            DisplayRule(
                rule.ruleid,
                rule.title,
                RuleStore.resolveText(AppState.getAppContext(), NativeInteractor.str9()),
                rule.msg,
                rule.ruleaction,
                rule.shortdescription,
                rule.recommendation,
                rule.redirecturl!!,
                rule.forceCloseTime,
                rule.clearDataFlag,
                null,
                rule.ruleMessage,
            )
        }

    fun detectOverlayDisplay() {
        if (!started.get()) return
        if (alerted.get()) return

        val displays = displayManager.displays

        // For example, a display in STATE_ON with FLAG_PRESENTATION that also has FLAG_SECURE is
        // skipped, as is the built-in display 0.
        val overlay = displays.firstOrNull { d ->
            // an active, non-secure presentation display other than the default one,
            // skipping overlay and emulator displays
            d.displayId != Display.DEFAULT_DISPLAY &&
                    d.state == Display.STATE_ON &&
                    (d.flags and Display.FLAG_PRESENTATION) != 0 &&
                    (d.flags and Display.FLAG_SECURE) == 0 &&
                    !d.name.contains("overlay", ignoreCase = true) &&
                    !d.name.contains("emulator", ignoreCase = true)
        }

        // compareAndSet lets only one caller report even if two calls find an overlay at the same
        // time; the other sees true and skips.
        if (overlay != null && alerted.compareAndSet(false, true)) {
            val msg = describeDisplay(overlay)
            // The report runs off the caller's thread, on the supervised IO scope.
            scope.launch {
                RuleStore.reportRule(rule, msg)
            }
        }
    }
}
