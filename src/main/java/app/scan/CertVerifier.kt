/*
 * Waits two seconds, then checks the fingerprints held in CertHolder.certificates with
 * ScanCore.verifyCertificates. If the check fails, it reports a threat for the rule carrying
 * CertHolder.certificateInfo. A null or empty fingerprint list is only logged.
 */
package app.scan

import app.logging.SecurityHelper
import app.model.Rule
import app.monitor.ThreatReportCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CertVerifier(
    private val rule: Rule
) {
    suspend fun verify() {
        try {
            delay(2000)
            val fingerprints = CertHolder.certificates
            if (fingerprints != null && fingerprints.isNotEmpty()) {
                SecurityHelper.logDebug("ScanCore", "ApkFingerprints   $fingerprints")
                val isValid = ScanCore.verifyCertificates(fingerprints)
                val resultInfo = CertHolder.certificateInfo
                if (!isValid) {
                    // The report is launched in GlobalScope on the IO dispatcher, so verify
                    // returns without waiting for it.
                    GlobalScope.launch(Dispatchers.IO, block = ThreatReportCoroutine(rule, resultInfo))
                }
            } else {
                SecurityHelper.logDebug("ScanCore", "ApkFingerprints is empty")
            }
        } catch (e: Exception) {
            SecurityHelper.log("ScanCore", "Error in verifyNetworkCertificate: ${e.message}", e)
        }
    }
}
