package app.scan

import app.config2.AppState
import app.logging.SecurityHelper
import app.model.Rule
import app.prefs.store.VulnerabilityPrefs
import app.rules.SkipAlertJob

/** Keeps a rule's verdict for the results sync. */
internal suspend fun ruleSaveCoroutine(rule: Rule, repository: RuleRepository) {
    VulnerabilityPrefs.instance.value.saveRule(rule)
}

internal suspend fun ruleLogCoroutine(rule: Rule, repository: RuleRepository) {
    SecurityHelper.log("RuleRepository", "rule ${rule.ruleid}: ${rule.threatDetectedFlag} ${rule.result}")
}

/** Posts the verdict at once when a handshake has succeeded; otherwise the next sync takes it. */
internal suspend fun configCaller(rule: Rule, repository: RuleRepository) {
    val service = AppState.affirmationService ?: return
    if (AppState.affirmed) SkipAlertJob(service, listOf(rule))()
}

internal suspend fun ruleSyncCoroutine(rule: Rule, repository: RuleRepository) = configCaller(rule, repository)
