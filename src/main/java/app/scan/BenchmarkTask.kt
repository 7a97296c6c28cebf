/*
 * Times eight calls to ScanUtils.measure on inputs built by repeating a three-character prefix of
 * the current time, then averages the results. When a rule is supplied,
 * NativeInteractor.avgDofinal decides from that average whether the rule fires. A true answer
 * stores the rule as matched with the average in its message, and false passes it to
 * RuleStore.reportRule. With a null rule the timings still run but nothing is stored.
 */
package app.scan

import app.config2.ProtectionController
import app.logging.SecurityHelper
import app.model.Rule
import klo.yui.bnm.NativeInteractor

class BenchmarkTask(private val rule: Rule?) {

    fun run() {
        try {
            // Get current time and extract first 3 digits as string
            val startTime = System.currentTimeMillis().toString().substring(0, 3)

            // Execute 8 times with ever longer inputs and measure duration for each
            var time1 = ScanUtils.measure("1$startTime");
            // Each input repeats the one before it. Taking the prefix "123", the repeated parts
            // are 3, 6, 18, 72, 360, 2160, 15120 and 120960 characters long, each led by its step
            // digit.
            val repeated2 = startTime + startTime
            val time2 = ScanUtils.measure("2$repeated2");
            val repeated3 = repeated2 + repeated2 + repeated2
            val time3 = ScanUtils.measure("3$repeated3");
            val repeated4 = repeated3 + repeated3 + repeated3 + repeated3
            val time4 = ScanUtils.measure("4" + repeated4);
            val repeated5 = repeated4 + repeated4 + repeated4 + repeated4 + repeated4
            val time5 = ScanUtils.measure("5" + repeated5);
            val repeated6 = repeated5 + repeated5 + repeated5 + repeated5 + repeated5 + repeated5
            val time6 = ScanUtils.measure("6" + repeated6);
            val repeated7 = repeated6 + repeated6 + repeated6 + repeated6 + repeated6 + repeated6 + repeated6
            val time7 = ScanUtils.measure("7" + repeated7);
            val repeated8 = repeated7 + repeated7 + repeated7 + repeated7 + repeated7 + repeated7 + repeated7 + repeated7
            val time8 = ScanUtils.measure("8" + repeated8);
            // Calculate average duration across 8 executions
            val avgDuration = (time1 + time2 + time3 + time4 + time5 + time6 + time7 + time8) / 8

            rule?.let {
                val keywordList = ArrayList<String>()
                // A null parameter list, or a non-numeric addpar1 below, throws and is logged by
                // the catch blocks, so neither saveMatched nor reportRule runs.
                val addParam = it.addparmsList!!
                // With no extra parameters the last argument is 100. Otherwise avgDofinal runs
                // once per entry, and because each call overwrites alertResult, only the last
                // entry's result decides.
                val shouldAlert = if (addParam.isEmpty()) {
                    NativeInteractor.avgDofinal(avgDuration.toInt(), ProtectionController.appContext, 100)
                } else {
                    var alertResult = false
                    addParam.forEach { data ->
                        val result = NativeInteractor.avgDofinal(
                            avgDuration.toInt(),
                            ProtectionController.appContext,
                            data.addpar1!!.toInt()
                        )
                        alertResult = result
                    }
                    alertResult
                }

                if (shouldAlert) {
                    RuleStore.saveMatched(
                        it,
                        "avg time is $avgDuration"
                    )
                } else {
                    RuleStore.reportRule(it.ruleid, it)
                }
            }

        } catch (e: UnsatisfiedLinkError) {
            // UnsatisfiedLinkError is an Error, not an Exception, so it needs its own catch to
            // keep a failed native call from escaping run.
            SecurityHelper.logError(
                e.toString(),
                e
            )
        } catch (e: Exception) {
            SecurityHelper.logError(
                e.toString(),
                e
            )
        }
    }
}
