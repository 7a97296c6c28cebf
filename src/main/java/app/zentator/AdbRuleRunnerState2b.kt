package app.zentator

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.scan.RuleStore

/**
 * The USB and power receiver: a change there may switch ADB on, so the ADB rule (46) parked by
 * [AdbRuleRunner] runs again.
 */
class AdbRuleRunnerState2b : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        RuleStore.scheduledRules.remove(46)?.let { AdbRuleRunner.dispatch(it) }
    }
}
