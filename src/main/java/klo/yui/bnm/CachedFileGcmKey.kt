/*
 * Waits for native loading, then returns NativeInteractor.fK(); if the link fails, it logs the
 * error, also logs ProtectionController's state description as an error, and returns an empty
 * string.
 */
package klo.yui.bnm

import app.config2.ProtectionController
import app.logging.SecurityHelper
import nativeloader.NativeLoader

val cachedgetFileGCMKey = {
    NativeLoader.awaitOrLoad()
    try {
        NativeInteractor.fK()
    } catch (error :UnsatisfiedLinkError) {
        SecurityHelper.log(NativeInteractor.TAG, error.toString())
        SecurityHelper.logError(ProtectionController.state.describe())
        ""
    }
}
