/*
 * Runs one rule's debugging check by asking the native layer twice, once with the session key
 * joined to the build flavour and once with the flavour alone, then removes the rule or marks it
 * with both answers. It reads the session key from AppState and the current activity from
 * AppProtectLauncher, so both must be set before run is called. Any exception, including a null
 * current activity, is caught and logged, and the rule is then left as it was.
 */
package app.scan

import android.content.Context
import android.util.Log
import app.config.ActivityLogger
import app.config.NativeCaller
import app.config2.AppProtectLauncher
import app.config2.AppState
import app.logging.SecurityHelper
import app.model.Rule
import klo.yui.bnm.NativeInteractor

internal class AppDebuggingJob(
    private val rule: Rule,
    private val context: Context
) {

    suspend fun run() {
        try {
            val input = AppState.sessionKey

            // With a null or empty session key neither native call is made and the rule keeps its
            // current state.
            if (input.isNullOrEmpty()) {
                Log.e("ScanCore", "error.01")
                return
            }

            // ActivityLogger is created only when no instance exists yet, so repeated runs reuse
            // the first one.
            if (ActivityLogger.getInstance() == null) {
                ActivityLogger.init(context)
            }

            // The last argument joins key and flavour with "||", so key abc and flavour prod give
            // abc||prod.
            val resultA = NativeCaller.call(
                NativeInteractor.str44(),
                AppProtectLauncher.currentActivity!!,
                true,
                "$input${"||"}${AppProtectLauncher.buildFlavour}"
            )

            val resultB = NativeCaller.call(
                NativeInteractor.str41(),
                AppProtectLauncher.currentActivity!!,
                true,
                AppProtectLauncher.buildFlavour
            )

            resultA?.toString()
            resultB?.toString()

            SecurityHelper

            // The rule is removed only when both results, turned into text, equal the same decoded
            // constant; a null result is compared as the text null.
            if ("$resultA" == NativeInteractor.decodeCpp("U0FGRQ==")
                && "$resultB" == NativeInteractor.decodeCpp("U0FGRQ==")
            ) {
                RuleStore.removeRule(rule.ruleid, rule)
                resultA?.toString()
                return
            }

            // Mark info puts both answers after a fixed prefix, so results X and Y give A:-X#Y.
            val info =
                "A:-$resultA" + "#" + "$resultB"

            RuleStore.markRule(rule, info)

        } catch (ex: Exception) {
            SecurityHelper.log(
                "TAG",
                ">>>>>>>>>>>> appDebugging: Error: $ex",
                ex
            )
        }
    }
}
