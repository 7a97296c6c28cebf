package app.detect

import android.app.Activity
import android.content.Context
import android.content.BroadcastReceiver
import android.provider.Settings
import app.config2.AppState
import app.logging.SecurityHelper
import app.scan.RuleStore
import app.scan.WifiStateReceiver
import app.scan.WifiStateReceiver2
import app.model.Rule
import app.scan.AccessibilityScan
import app.scan.AppReportLambda
import app.scan.AudioCallCheckTask
import app.scan.DeviceLockChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The security rules RuleExecutor runs by id: each runs the check class for that rule. Rules
 * whose check is not known here are logged and record no verdict.
 */
object SecurityChecks {
    private const val TAG = "SecurityChecks"

    fun checkRule1(rule: Rule) = unknownCheck(1)

    fun checkRule5(context: Context, rule: Rule) = unknownCheck(5)

    fun checkRule19(context: Context, rule: Rule) = unknownCheck(19)

    fun checkRule23(rule: Rule) = unknownCheck(23)

    fun checkRule31(context: Context, rule: Rule) = unknownCheck(31)

    fun checkRule204(rule: Rule) = unknownCheck(204)

    fun checkRule213() = unknownCheck(213)

    fun checkRule216(rule: Rule) = unknownCheck(216)

    fun checkRule217(context: Context, rule: Rule) = unknownCheck(217)

    fun checkRule220(rule: Rule) = unknownCheck(220)

    fun checkRule221(rule: Rule) = unknownCheck(221)

    /** Rule 223, voice call: a call in progress while the app runs. */
    fun checkRule223(rule: Rule) {
        AudioCallCheckTask(rule).run()
    }

    fun checkRule1002(rule: Rule) = unknownCheck(1002)

    fun checkRule1023(rule: Rule) = unknownCheck(1023)

    fun checkRule1024() = unknownCheck(1024)

    fun checkRule1027(rule: Rule): String = unknownResult(1027)

    fun checkRule1034(context: Context, rule: Rule) = unknownCheck(1034)

    fun checkRule1051(context: Context, rule: Rule) = unknownCheck(1051)

    fun checkRule1063(context: Context, rule: Rule) = unknownCheck(1063)

    fun checkRule1083(context: Context, rule: Rule) = unknownCheck(1083)

    fun checkRule1091(context: Context, rule: Rule) = unknownCheck(1091)

    fun checkRule1096(rule: Rule) = unknownCheck(1096)

    fun checkRule1100(rule: Rule) = unknownCheck(1100)

    fun checkRule1119(rule: Rule) = unknownCheck(1119)

    fun checkRule1120(rule: Rule) = unknownCheck(1120)

    fun checkRule1121(rule: Rule) = unknownCheck(1121)

    fun checkRule1122(rule: Rule) = unknownCheck(1122)

    fun checkRule1123(rule: Rule) = unknownCheck(1123)

    /**
     * The device-lock rule, run by its method name (ReflectionCache): a device without a secure
     * lock screen is a finding (DeviceLockChecker).
     */
    fun automaticLock(context: Context, rule: Rule) {
        GlobalScope.launch(Dispatchers.IO) { DeviceLockChecker(rule, context).check() }
    }

    /**
     * The accessibility rule, run by its method name (the one the alert's app list opens the
     * accessibility settings for): an enabled accessibility service of an app that is not safe and
     * not from an installer the rule lists is a finding (AccessibilityScan).
     */
    fun isAnyInstalledAppHaveAccessibilityPermission(context: Context, rule: Rule) {
        GlobalScope.launch(Dispatchers.IO) { AccessibilityScan(rule, context).invoke(this) }
    }

    /**
     * The device-admin rule, run by its method name (the one the alert's app list opens the
     * device-admin settings for): an active admin app that is not safe is a finding.
     */
    fun isAdminPermissionEnable(context: Context, rule: Rule) {
        GlobalScope.launch(Dispatchers.IO) { AppReportLambda.run(this, context, rule) }
    }

    /** The receivers of the Wi-Fi rules: 43 (the network's security) and 1022 (an open network). */
    fun getWifiReceiver(): BroadcastReceiver = WifiStateReceiver2()
    fun getWifiStateReceiver(): BroadcastReceiver = WifiStateReceiver()

    /** Whether the developer options are on (the ADB rules 34 and 45 look further only then). */
    fun isCheckEnabled(): Boolean =
        Settings.Global.getInt(AppState.appContext.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1

    /** Whether USB debugging is on. */
    fun isAdbServiceRunning(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1

    /** Rule 29 on an activity when the SDK is (not yet) ready; its check is not known here. */
    fun onActivityReady(activity: Activity) = unknownCheck(29)
    fun onActivityNotReady(activity: Activity) = unknownCheck(29)

    /** The state rule 1065 runs in: the running start, if there is one. */
    fun resolveState(state: AppState?): AppState? = state

    /** A clean result, and a finding, of the rules reported from here. */
    fun reportRule(ruleId: Int, rule: Rule?) = RuleStore.reportPassed(ruleId, rule)
    fun reportResult(rule: Rule, result: String) = RuleStore.reportDetected(rule, result)

    private fun unknownCheck(ruleId: Int) {
        SecurityHelper.log(TAG, "no check is known for rule $ruleId")
    }

    private fun unknownResult(ruleId: Int): String {
        unknownCheck(ruleId)
        return ""
    }
}
