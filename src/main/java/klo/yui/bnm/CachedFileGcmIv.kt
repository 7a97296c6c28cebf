/*
 * Waits for native loading, then returns NativeInteractor.fIV(); if the link fails, it logs the
 * error, also logs ProtectionController's state description as an error, and returns an empty
 * string.
 */
package klo.yui.bnm

import app.config2.ProtectionController
import app.logging.SecurityHelper
import nativeloader.NativeLoader

val cachedgetFileGCMIV = {
    NativeLoader.awaitOrLoad()
    try {
        NativeInteractor.fIV()
    } catch (error :UnsatisfiedLinkError) {
        SecurityHelper.log(NativeInteractor.TAG, error.toString())
        SecurityHelper.logError(ProtectionController.state.describe())
        ""
    }
}
