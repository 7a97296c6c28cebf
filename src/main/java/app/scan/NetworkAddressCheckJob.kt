/*
 * Checks whether the device's network address is among the rule's addpar1 values, and only when
 * RuleStore.canRunNetworkCheck(context) allows it. The distinct values are collected in order.
 * With AppState.useNativeAddressCheck set, the native address is compared directly. Otherwise
 * AddressCheckRun is launched on the IO dispatcher with the list and the rule.
 */
package app.scan

import android.content.Context
import app.config2.AppState
import app.logging.SecurityHelper
import app.model.Rule
import klo.yui.bnm.NativeInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope

internal class NetworkAddressCheckJob(private val rule: Rule, private val context: Context)  {

    suspend operator fun invoke() {
        try {
            if (RuleStore.canRunNetworkCheck(context)) {
                val detectedAddress = ArrayList<String>()
                val blockedaddress = ArrayList<String>()
                val addparmsList = rule.addparmsList!!
                if (addparmsList.isNotEmpty()) {
                    for (addparm in addparmsList) {
                        // A repeated address is added once, so three entries with one duplicate
                        // give two addresses. A null addpar1 fails the !! below and ends the job
                        // through the catch.
                        if (!detectedAddress.contains(addparm.addpar1)) {
                            SecurityHelper.debug(
                                ScanUtils.TAG,
                                ">>>>>>>>>>>>> " + "network_AddressDetect" + ": " + "Checking:" + " " + addparm.addpar1.toString()
                            )
                            detectedAddress.add(addparm.addpar1!!)
                        }
                    }

                    if (detectedAddress.isNotEmpty()) {
                        SecurityHelper.debug(
                            ScanUtils.TAG,
                            ">>>>>>>>>>>>> " + "network_AddressDetect" + ": " + "Checking size" + " " + detectedAddress.toString()
                        )
                        if (AppState.useNativeAddressCheck) {
                            if (detectedAddress.contains(NativeInteractor.getNetworkAddress)) {
                                // A native address that matches any listed entry passes. This call
                                // passes the literal 242 rather than rule.ruleid.
                                RuleStore.reportPassed(242, rule)
                            } else {
                                // Any unlisted address is reported, and the address itself is the
                                // detection detail.
                                RuleStore.reportDetected(rule, NativeInteractor.getNetworkAddress)
                            }

                        } else {
                            // The launched coroutine is not awaited, so this job returns before
                            // AddressCheckRun finishes, and this try block doesn't catch its
                            // exceptions.
                            GlobalScope.launch(Dispatchers.IO) {
                                AddressCheckRun(
                                    detectedAddress,
                                    rule
                                ).invoke(this)
                            }
                        }
                    } else {
                        SecurityHelper.debug(
                            ScanUtils.TAG,
                            ">>>>>>>>>>>>> " + "network_AddressDetect" + ": " + "addparm empty"
                        )
                        return
                    }



                } else {
                    SecurityHelper.debug(
                        ScanUtils.TAG,
                        ">>>>>>>>>>>>> " + "network_AddressDetect" + ": " + "addparm empty"
                    )
                    return
                }

            }

        } catch (e: Exception) {
            SecurityHelper.log("ScanCore",e.toString())
        }
    }


}
