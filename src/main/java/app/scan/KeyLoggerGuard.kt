package app.scan

import android.os.Build
import android.view.View
import app.config2.AppProtectLauncher
import app.model.Rule

suspend fun guardKeyLogger(keyedRules: HashMap<*, *>, rule: Rule) {
    // With no current activity nothing is reported, applied or passed.
    val activity = AppProtectLauncher.currentActivity ?: return

    val rootView = activity.window.decorView.rootView
    //first usecase Touch blocked to any overlay application
    if (Build.VERSION.SDK_INT >= 34) {
        rootView.filterTouchesWhenObscured = true
    } else if (keyedRules.isNotEmpty()) {
        // report the collected keys, then hide the view tree from accessibility services
        val collectAppsToReport = java.util.ArrayList(keyedRules.keys)
        RuleStore.reportFindings(rule.ruleid, collectAppsToReport)
        RuleStore.reportStatus(rule, "keyLogger prevention Enabled")
        rootView.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    } else {
        RuleStore.markRulePassed(rule.ruleid, rule)


    }
}
