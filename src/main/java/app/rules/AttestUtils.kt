package app.rules

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.scan.ActivityHolder
import app.scan.RuleStore

/** Connectivity and the reports of the pinned stack's findings (rule 39 or 1035). */
object AttestUtils {
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork ?: return false) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Reports the finding on the rule with this id, when the SDK has that rule. */
    fun report(ruleId: Int, event: String, payload: String) {
        val rule = ActivityHolder.find(ruleId) ?: return
        RuleStore.reportDetected(rule, "$event|$payload")
    }
}
