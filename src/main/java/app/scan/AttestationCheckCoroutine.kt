/*
 * Decides whether a rule passes an app-identity check. It uses the attestation result held in
 * AppState when that result succeeded, and otherwise falls back to ScanUtils clone detection. Each
 * path ends in RuleStore.flagRule with a detail string or in RuleStore.storeRule under the rule
 * id.
 */
package app.scan

import android.content.Context
import app.config2.AppState
import app.config2.ProtectionController
import app.logging.SecurityHelper
import app.model.Rule

class AttestationCheckCoroutine(
    private val rule: Rule,
    private val context: Context
) {
    fun run() {
        try {
            val attestation = AppState.attestationResult
            if (attestation != null && attestation.atteatationStatus == "ATTEST_SUCCESS") {
                val result = attestation.attestationApplicationId
                // The id is read as "package|host": "com.a | h1" gives pkg "com.a" and host "h1".
                // A value without "|" throws on index 1 and is only logged by the catch.
                val pkg = result.split("|")[0].trim()
                val host = result.split("|")[1].trim()
                val own = ProtectionController.getAppContext().packageName
                val attested = ScanUtils.getAttestedHost(context)
                // The package field must equal the own package name exactly; an empty or
                // different value is flagged.
                if (pkg != own) {
                    RuleStore.flagRule(rule, "host=$pkg own=$own")
                } else if (attested != null && host != attested) {
                    RuleStore.flagRule(rule, "host=$host own=$own")
                } else {
                    RuleStore.storeRule(rule.ruleid, rule)
                }
            } else {
                val detail = ScanUtils.detectCloneApp(context)
                if (detail != null) {
                    SecurityHelper.log("ScanCore", "detectCloneAppViaAvc: $detail")
                    RuleStore.flagRule(rule, detail)
                } else {
                    RuleStore.storeRule(rule.ruleid, rule)
                }
            }
        } catch (ex: Exception) {
            SecurityHelper.log("ScanCore", ex.toString())
        }
    }
}
