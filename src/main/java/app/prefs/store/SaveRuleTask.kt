package app.prefs.store

import app.model.Rule

/** Saves a rule's result for the sync. */
class SaveRuleTask(private val rule: Rule) {
    suspend operator fun invoke() {
        VulnerabilityPrefs.instance.value.saveRule(rule)
    }
}
