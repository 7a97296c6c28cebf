package app.scan

import app.model.Rule

/** The admin-app and accessibility rules report their findings as ThreatReportCoroutine does. */
typealias ThreatDetectionTask = app.monitor.ThreatReportCoroutine
typealias ReportSender = app.monitor.ThreatReportCoroutine

/** The VoIP monitor (AudioSafetyMonitor) reports and clears its rule as the call monitor does. */
internal typealias ReportMessageAction = ReportRuleLambda
internal typealias RuleResultCallback = RuleRemovalLambda

/** A VoIP call came up while the monitor watched its rule. */
internal suspend fun connectedCallLogAction(monitor: AudioSafetyMonitor, rule: Rule) = ConnectedCallLogAction(monitor, rule).run()

/** The VoIP call ended: the monitor's rule is clean again. */
internal fun reportLambda(owner: AudioSafetyMonitor) {
    owner.currentRule?.let { owner.onSafe(it.ruleid) }
}
