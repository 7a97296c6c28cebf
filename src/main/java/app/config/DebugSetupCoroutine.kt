package app.config

import android.app.Activity
import android.content.Context
import app.config2.AppState
import app.logging.SecurityHelper
import klo.yui.bnm.NativeInteractor

suspend fun debugSetupCoroutine(context: Context, dec: Activity) {

    try {
        val logger = ActivityLogger

        // Logger initialization
        if (ActivityLogger.logger == null) {
            logger.init(context);
        }

        // Three slots: the activity, a true flag, and the package signature with "||nonprod"
        // appended.
        val parms = arrayOfNulls<Any>(3)
        parms[0] = dec
        parms[1] = true

        // The !! throws if no signature is set. The catch below logs it and nothing is sent.
        val data = AppState.packageSignature!!  + "||nonprod"

        parms[2] = data

        NativeCaller.send(
            NativeInteractor.str44(),
            parms
        )

    } catch (e: Exception) {
        SecurityHelper.log(
            "TAG",
            ">>>>>>>>>>>> appDebugging: Error: $e",
            e
        )
    }

}
