/*
 * Runs a maps anomaly check and hands its result, with the rule, to the reporter.
 */
package app.detect

import app.maps.MapsAnomalyChecker
import app.maps.MapsAnomalyReporter
import app.model.Rule

class RuleRunTask(private val rule: Rule) {

  suspend fun run() {
    // An exception from the check or the report is caught, so nothing is reported.
    try {
      val result = MapsAnomalyChecker().check()
      MapsAnomalyReporter.report(result, rule)
    } catch (e: Exception) {
      e.toString()
    }
  }
}
