package app.scan

import app.config2.AppState
import app.logging.SecurityHelper
import app.model.Rule
import klo.yui.bnm.NativeInteractor
import N4.Y_2
import N4.e0_2
import N4.h_2
import N4.v0_2

internal class FridaDetectJob(private val rule: Rule)  {

    /*
    Detect Frida running inside the protected app
     */
    suspend operator fun invoke() {
        Y_2.a(3000L)
        try {
            val st = NativeInteractor.detectIsFridaRunning
            val initSt = NativeInteractor.strF1
            // A detection means the native status differs from its initial value. The status is
            // read again for the report.
            if (st != initSt) {
                RuleStore.reportDetected(rule, (NativeInteractor.detectIsFridaRunning + "|-|" + RuleStore.extraInfo()))
            } else {
                RuleStore.reportPassed(rule.ruleid, rule)
            }

            // run the check again while repeated scanning is enabled
            if (AppState.repeatFridaScan) {
                // The block runs a new job for the same rule, so checking repeats while
                // repeatFridaScan stays on.
                h_2.d(v0_2.a, e0_2.b()) {
                    FridaDetectJob(rule).invoke()
                }

            }
        } catch (e: UnsatisfiedLinkError) {
            // A missing native library is logged without the throwable, unlike other exceptions.
            SecurityHelper.log(
                "ScanUtils",
                ">>>>>>>>>>>> " + "loadFridalib" + ": " + "Error:" + " " + e.toString()
            )
        } catch (e: Exception) {
            SecurityHelper.log(
                "ScanUtils",
                ">>>>>>>>>>>> " + "loadFridalib" + ": " + "Error:" + " " + e.toString(),
                e
            )
        }
    }


}
