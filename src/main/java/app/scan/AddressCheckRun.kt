/*
 * Waits two seconds, then compares the current network address from NativeInteractor with an
 * allowed list, passing the rule under the fixed id 242 on a match. Otherwise it reports a
 * violation whose message is the address itself, or ScanUtils.addressInfo when the address is
 * still empty; exceptions are only logged.
 */
package app.scan

import app.logging.SecurityHelper
import app.model.Rule
import klo.yui.bnm.NativeInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

 class AddressCheckRun(
    private val addresses: ArrayList<String>,
    private val rule: Rule
) {
    suspend operator fun invoke(scope: CoroutineScope) {

        try {

            delay(2000)
            val current = NativeInteractor.getGetNetworkAddress()
            if (addresses.contains(current)) {
                ScanUtils.markRulePassed(242, rule)
                return
            }
            val reportMessage = if (current.isEmpty()) {
                "After 2s delay still add is empty:-${ScanUtils.addressInfo}"
            } else {
                current
            }
            ScanUtils.reportRuleViolation(rule, reportMessage)
        } catch (th: Exception) {
            SecurityHelper.log("ScanCore", th.toString())
        }
    }
}
