/*
 * Combines three signals inside ScanUtils.runOnRule: a nonzero native JIT count, a nonempty
 * ScanUtils.exceptionResult, and a /debug_ramdisk hard-link count above 2 parsed from stat output.
 * If any signal fires, it records a detail message; otherwise it records the rule alone.
 * Exceptions are logged under "ScanCore".
 */
package app.scan

import app.config.ShellCommand
import app.logging.SecurityHelper
import app.model.Rule
import klo.yui.bnm.NativeInteractor

class RamdiskLinkCheckTask(val rule: Rule) {
    suspend fun run() {
        try {
            ScanUtils.runOnRule(rule) {
                val jitCount = NativeInteractor.getJitCount()
                val exceptionResult = ScanUtils.exceptionResult()
                val stat = ShellCommand.execute("stat /debug_ramdisk", true)
                var linksOfRamdisk: Int? = null
                val regex = "Links: (\\d+)".toRegex()
                // Only the first "Links: N" match is used; with no match the count stays null.
                regex.find(stat)?.let { linksOfRamdisk = it.groupValues[1].toInt() }
                // A null count is not abnormal. "Links: 3" gives 3 > 2, which is abnormal, while
                // "Links: 2" is not.
                val abnormalLinks = if (linksOfRamdisk == null) false else linksOfRamdisk!! > 2

                val hasThreat = (jitCount != 0) || (exceptionResult.length > 0) || abnormalLinks

                if (hasThreat) {
                    val result = RuleStore.resultInfo()
                    val message = "linksOfRamdisk:" + linksOfRamdisk +
                        "||JIT_COUNT:-" + jitCount +
                        "||ExceptionRes:-" + (if (exceptionResult.length != 0) exceptionResult.toString() else "G") +
                        "|" + result

                    RuleStore.recordInfo(rule, message)
                } else {
                    RuleStore.recordRule(rule.ruleid, rule)
                }
            }
        } catch (e: Exception) {
            SecurityHelper.log("ScanCore", e.toString())
        }
    }
}
