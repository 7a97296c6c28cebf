package app.detect

import android.app.Activity
import android.content.Context
import app.config2.AppState
import app.logging.SecurityHelper
import app.model.Rule
import app.scan.BootVerifyCoroutine
import app.scan.ModuleScanLambda
import app.scan.NetworkAddressCheckJob
import app.scan.TimeManipulationCheckTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The integrity rules RuleExecutor runs by id: each runs the check class for that rule. Rules
 * whose check is not known here are logged and record no verdict.
 */
object IntegrityChecks {
    private const val TAG = "IntegrityChecks"

    /** The repeating job of rule 249, kept so a later run replaces the handle. */
    var rescanJob: Job? = null

    fun checkRule17(rule: Rule) = unknownCheck(17)

    fun checkRule27() = unknownCheck(27)

    fun checkRule35(context: Context, rule: Rule) = unknownCheck(35)

    /** Rule 41, time spoofing: the native check of the device time against the SDK's build time. */
    fun checkRule41(context: Context, rule: Rule) {
        GlobalScope.launch(Dispatchers.IO) { TimeManipulationCheckTask(rule).run() }
    }

    fun checkRule44(context: Context, rule: Rule) = unknownCheck(44)

    /** Rule 47, verified boot (the boot check other rules consult as "BOOT"): BootVerifyCoroutine. */
    fun checkRule47(rule: Rule) {
        GlobalScope.launch(Dispatchers.IO) { BootVerifyCoroutine(rule).run() }
    }

    fun checkRule48(rule: Rule) = unknownCheck(48)

    fun checkRule49(rule: Rule) = unknownCheck(49)

    fun checkRule207(rule: Rule) = unknownCheck(207)

    fun checkRule214(context: Context, rule: Rule) = unknownCheck(214)

    /** Rule 219, Magisk mount: ModuleScanLambda binds the isolated service that looks. */
    fun checkRule219(rule: Rule) {
        GlobalScope.launch(Dispatchers.IO) { ModuleScanLambda.run(this, rule) }
    }

    fun checkRule228(context: Context, rule: Rule) = unknownCheck(228)

    fun checkRule229(context: Context, rule: Rule) = unknownCheck(229)

    fun checkRule234(context: Context, rule: Rule) = unknownCheck(234)

    fun checkRule235(rule: Rule) = unknownCheck(235)

    fun checkRule237(rule: Rule) = unknownCheck(237)

    fun checkRule239(rule: Rule) = unknownCheck(239)

    /** Rule 242, network address: the address the server reported against the rule's list. */
    fun checkRule242(context: Context, rule: Rule) {
        GlobalScope.launch(Dispatchers.IO) { NetworkAddressCheckJob(rule, context)() }
    }

    fun checkRule246(rule: Rule) = unknownCheck(246)

    fun checkRule248(rule: Rule) = unknownCheck(248)

    fun checkRule250(rule: Rule) = unknownCheck(250)

    fun checkRule1005(rule: Rule) = unknownCheck(1005)

    fun checkRule1009(context: Context, rule: Rule) = unknownCheck(1009)

    fun checkRule1012(rule: Rule) = unknownCheck(1012)

    fun checkRule1013(rule: Rule) = unknownCheck(1013)

    fun checkRule1017(rule: Rule) = unknownCheck(1017)

    fun checkRule1019(rule: Rule) = unknownCheck(1019)

    fun checkRule1020(rule: Rule) = unknownCheck(1020)

    fun checkRule1021(rule: Rule) = unknownCheck(1021)

    fun checkRule1036(rule: Rule) = unknownCheck(1036)

    fun checkRule1038(context: Context, rule: Rule) = unknownCheck(1038)

    fun checkRule1045(rule: Rule) = unknownCheck(1045)

    fun checkRule1046(activity: Activity, rule: Rule) = unknownCheck(1046)

    fun checkRule1048(context: Context, rule: Rule) = unknownCheck(1048)

    fun checkRule1050(rule: Rule) = unknownCheck(1050)

    fun checkRule1053(rule: Rule) = unknownCheck(1053)

    fun checkRule1054(rule: Rule) = unknownCheck(1054)

    fun checkRule1056(rule: Rule) = unknownCheck(1056)

    fun checkRule1057(rule: Rule) = unknownCheck(1057)

    fun checkRule1059(rule: Rule) = unknownCheck(1059)

    fun checkRule1060(activity: Activity, rule: Rule) = unknownCheck(1060)

    fun checkRule1061(context: Context, rule: Rule) = unknownCheck(1061)

    fun checkRule1062(rule: Rule) = unknownCheck(1062)

    fun checkRule1064(rule: Rule) = unknownCheck(1064)

    fun checkRule1065(rule: Rule) = unknownCheck(1065)

    fun checkRule1067(rule: Rule) = unknownCheck(1067)

    fun checkRule1068(rule: Rule) = unknownCheck(1068)

    fun checkRule1080(context: Context, rule: Rule) = unknownCheck(1080)

    fun checkRule1085(context: Context, rule: Rule) = unknownCheck(1085)

    fun checkRule1087(rule: Rule) = unknownCheck(1087)

    fun checkRule1090(rule: Rule) = unknownCheck(1090)

    fun checkRule1092(rule: Rule, context: Context) = unknownCheck(1092)

    fun checkRule1093(rule: Rule) = unknownCheck(1093)

    fun checkRule1094(rule: Rule, context: Context) = unknownCheck(1094)

    fun checkRule1095(rule: Rule) = unknownCheck(1095)

    fun checkRule1103(rule: Rule) = unknownCheck(1103)

    fun checkRule1106(rule: Rule) = unknownCheck(1106)

    fun checkRule1107(rule: Rule) = unknownCheck(1107)

    fun checkRule1108(rule: Rule, context: Context) = unknownCheck(1108)

    fun checkRule1109(rule: Rule) = unknownCheck(1109)

    /**
     * Rule 1114, file descriptors: the memory family after the maps rule 1113 (deleted .so,
     * memfd, executable ashmem or /dev/zero mappings, ReportRuleJob → memory.fd).
     */
    fun checkRule1114(rule: Rule) {
        GlobalScope.launch(Dispatchers.IO, block = ReportRuleJob(rule))
    }

    /** Rule 1115, native hooks: GOT/PLT, inline, prologue and trampoline hooks (RuleReportTask → nativehook). */
    fun checkRule1115(rule: Rule) {
        GlobalScope.launch(Dispatchers.IO) { RuleReportTask(rule).run() }
    }

    fun checkRule1116(rule: Rule) = unknownCheck(1116)

    fun checkRule1117(context: Context, rule: Rule) = unknownCheck(1117)

    /** This app's own signing-certificate hash, which rule 224 reports with the APK's dex times. */
    fun getLocalTrust(): String = AppState.packageSignature ?: ""

    /** Rule 1004: the device-integrity details go with the results; logged here. */
    fun sendLocalInfo(info: String) {
        SecurityHelper.log(TAG, "rule 1004: $info")
    }

    private fun unknownCheck(ruleId: Int) {
        SecurityHelper.log(TAG, "no check is known for rule $ruleId")
    }
}
