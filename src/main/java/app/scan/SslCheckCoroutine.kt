/*
 * Checks the SSL key against the server's status-check endpoint through NativeInteractor and flags
 * the rule on a key mismatch or a URL bypass. A null or empty result stores the rule as passed.
 * When both statuses equal 1, the rule is neither flagged nor stored here.
 */
package app.scan

import app.logging.SecurityHelper
import app.model.Rule
import klo.yui.bnm.NativeInteractor

class SslCheckCoroutine(private val rule: Rule) {

    suspend fun run() {
        try {
            val sslKey = NativeInteractor.getSSLKey()
            val sslArray: MutableList<String> = ArrayList()
            if (sslKey.contains("#")) {
                // A key "a#b" becomes ["a","b"]; without "#" the whole key is one entry.
                val parts = sslKey.split("#")
                for (part in parts) sslArray.add(part)
            } else {
                sslArray.add(sslKey)
            }
            val urlVerificationResults = NativeInteractor.geturlVerification(
                NativeInteractor.getBaseUrl() + "statuscheck",
                sslArray.toTypedArray()
            )
            if (urlVerificationResults == null || urlVerificationResults.isEmpty()) {
                RuleStore.storeRule(rule.ruleid, rule)
                SecurityHelper.log(
                    "ScanCore",
                    "Security checks returned null or empty results"
                )
                return
            }
            val sslCheckStatus = urlVerificationResults[0]
            if (sslCheckStatus == null || sslCheckStatus != 1) {
                // This flag does not return, so a bypass found next can flag the same rule a
                // second time.
                RuleStore.flagRule(rule, "SSL Check mismatched")
            }
            // A result with only one entry throws here and is only logged by the catch.
            val urlBypassCheckStatus = urlVerificationResults[1]
            if (urlBypassCheckStatus != null && urlBypassCheckStatus == 1) {
                return
            }
            val url = ScanUtils.fetchUrlBypass()
            RuleStore.flagRule(rule, "URL Bypassed - $url")
        } catch (e: java.lang.Exception) {
            SecurityHelper.log("ScanCore", "Error running security checks: ${e.message}")
        }
    }
}
