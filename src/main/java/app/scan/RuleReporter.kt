package app.scan

import app.model.Rule

/** The results of the ROM and admin-app checks, handed on to RuleStore. */
object RuleReporter {
    /** "SAFE" for a system app or one from a trusted store, else where it came from. */
    fun classifyPackage(packageName: String): String = RuleStore.getAppSafety(packageName)

    /** The apps the rule found are kept as its add-params. */
    fun updateRuleKeys(ruleId: Int, packages: List<String>) = RuleStore.saveAddParams(ruleId, packages)

    /** A finding: what the check read (for example a ROM's version property). */
    fun saveRuleVersion(rule: Rule, detail: String) = RuleStore.reportDetected(rule, detail)

    /** A clean result. */
    fun saveRule(ruleId: Int, rule: Rule) = RuleStore.reportPassed(ruleId, rule)
}
