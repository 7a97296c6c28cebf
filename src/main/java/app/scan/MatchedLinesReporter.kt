/*
 * When MatchState has matched lines, saves them under the rule. Otherwise it reports rule id 1002
 * rather than the rule's own id.
 */
package app.scan

import app.model.Rule

class MatchedLinesReporter(private val rule: Rule) {
    suspend fun run() {
        try {
            val lines = MatchState.matchedLines
            if (lines.isNotEmpty()) {
                ScanUtils.saveResult(rule, "matchedLines: " + lines)
            } else {
                ScanUtils.reportRule(1002, rule)
            }
        } catch (e: Exception) {
            e.toString()
        }
    }
}
