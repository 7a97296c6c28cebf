package app.scan

import app.logging.SecurityHelper
import app.model.Rule
import app.prefs.store.VulnerabilityPrefs

/** Keeps a rule's verdict for the results sync. */
internal suspend fun ruleSaveCoroutine(rule: Rule, repository: RuleRepository) {
    VulnerabilityPrefs.instance.value.saveRule(rule)
}

internal suspend fun ruleLogCoroutine(rule: Rule, repository: RuleRepository) {
    SecurityHelper.log("RuleRepository", "rule ${rule.ruleid}: ${rule.threatDetectedFlag} ${rule.result}")
}

/**
 * The saved verdicts are posted by the results sync that follows a successful handshake
 * (RuleResultSyncTask takes every result not yet posted).
 */
internal suspend fun configCaller(rule: Rule, repository: RuleRepository) {
    SecurityHelper.log("RuleRepository", "rule ${rule.ruleid} kept for the results sync")
}

internal suspend fun ruleSyncCoroutine(rule: Rule, repository: RuleRepository) = configCaller(rule, repository)
