/*
 * Removes a rule by its id alone, passing null where other callers pass the Rule object.
 */
package app.scan

internal object RuleRemovalLambda : Function1<Int, Unit> {
    override fun invoke(ruleId: Int) {
        RuleStore.removeRule(
            ruleId, null
        )
    }
}
