/*
 * Waits three seconds, then compares NativeInteractor.detectIsFridaRunning with the native initial
 * value strF1 and reports any difference as a detection with extra info. While
 * AppState.repeatFridaScan is set, each run launches a fresh job on the IO dispatcher, so the
 * check repeats about every three seconds.
 */
package app.scan

import app.config2.AppState
import app.logging.SecurityHelper
import app.model.Rule
import klo.yui.bnm.NativeInteractor
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope

internal class FridaDetectJob(private val rule: Rule)  {

    /*
    Detect Frida running inside the protected app
     */
    suspend operator fun invoke() {
        delay(3000L)
        try {
            val st = NativeInteractor.detectIsFridaRunning
            val initSt = NativeInteractor.strF1
            // If the value still equals the initial one, nothing was found, so the rule passes.
            if (st != initSt) {
                RuleStore.reportDetected(rule, (NativeInteractor.detectIsFridaRunning + "|-|" + RuleStore.extraInfo()))
            } else {
                RuleStore.reportPassed(rule.ruleid, rule)
            }

            // run the check again while repeated scanning is enabled
            if (AppState.repeatFridaScan) {
                GlobalScope.launch(Dispatchers.IO) {
                    FridaDetectJob(rule).invoke()
                }

            }
        } catch (e: UnsatisfiedLinkError) {
            // A missing native library raises UnsatisfiedLinkError, which is not an Exception, so
            // it needs its own catch.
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
