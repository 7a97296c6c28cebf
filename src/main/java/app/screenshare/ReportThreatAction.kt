/*
 * Runs one screen-mirroring check for a rule and turns an unsafe result into a submitted or
 * tracked threat report. invoke asks the owning ScreenMirroringDetector on the IO dispatcher. On a
 * hit it stamps the rule with session, time, flag and the detector's route and display, then
 * builds the DisplayRule shown to the app. Whether the rule is then submitted and announced, only
 * tracked, or dropped depends on its action and on the shared excluded and tracked code sets in
 * AppState. A safe result just saves the rule.
 */
package app.screenshare

import kotlinx.coroutines.Dispatchers
import android.content.Context
import android.os.Build
import app.config.AppConstants
import app.config.PreferenceStore
import app.config2.AppState
import app.logging.SecurityHelper
import app.model.DetectionResult
import app.model.DisplayRule
import app.model.Rule
import app.scan.DataHelper
import app.scan.RuleStore
import klo.yui.bnm.NativeInteractor
import kotlinx.coroutines.withContext

class ReportThreatAction(
    private val owner: ScreenMirroringDetector,
    private val context: Context, private val rule: Rule,
) {
    suspend operator fun invoke() {
        val detectionResult =
            withContext(Dispatchers.IO) {
                if (owner.detectScreenMirroring(context)) DetectionResult.UNSAFE else DetectionResult.SAFE
            }

        if (detectionResult == DetectionResult.UNSAFE) {
            // The result text joins route and display with a bar; for example, route "TV" and
            // display "HDMI" give "TV|HDMI".
            val s1 = "${owner.routeName}|${owner.display}"
            try {
                // A null PreferenceStore.instance or redirecturl throws here and lands in the
                // catch below, so nothing is submitted.
                rule.mobileSessionID = PreferenceStore.instance!!.mobileSessionId()
                rule.threatDateAndTime = RuleStore.currentDateAndTime()
                rule.threatDetectedFlag = PreferenceStore.instance!!.threatDetected()
                rule.result = s1

                // Before Android R the detector's display name goes into the DisplayRule; from R
                // on it is cleared on the detector and the constructor without it is used.
                val p = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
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
                // Full report: the rule is not track-only and its code is neither excluded nor
                // already tracked, so it is submitted, the app is notified and nothing more runs.
                if (rule.ruleaction != AppConstants.trackOnlyAction &&
                    !AppState.excludedCodes.contains(p.vulnerabilityCode) &&
                    !AppState.trackedCodes.contains(p.vulnerabilityCode)
                ) {
                    DataHelper.getInstance().submit(rule)
                    AppState.instance?.notifyResult(p)
                    return
                }
                // Track-only rules record their code once and are submitted. For example, once
                // code X is tracked here, a later non-track rule with X fails the branch above, is
                // not track-only either, and so nothing is done for it.
                if (rule.ruleaction == AppConstants.trackOnlyAction) {
                    val safeCode = p.vulnerabilityCode!!
                    if (!AppState.trackedCodes.contains(safeCode)) {
                        AppState.trackedCodes.add(safeCode)
                    }
                    DataHelper.getInstance().submit(rule)
                }
            } catch (e: Exception) {
                SecurityHelper.log(
                    "ScreenSharingDetection",
                    ">>>>>>>>>>>> isFridaServerRunning: Error: $e",
                    e,
                )
            }
        } else {
            // A safe result stores the rule without submitting or announcing anything.
            RuleStore.saveRule(rule.ruleid, rule)
        }
    }
}
