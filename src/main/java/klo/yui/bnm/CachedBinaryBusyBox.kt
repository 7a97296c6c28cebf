/*
 * Waits for native loading, then returns NativeInteractor.getBB(); if the link fails, it logs the
 * error and returns an empty string.
 */
package klo.yui.bnm

import app.logging.SecurityHelper
import nativeloader.NativeLoader

val cachedbinaryBusyBox = {
    NativeLoader.awaitOrLoad()
    try {
        NativeInteractor.getBB()
    } catch (error :UnsatisfiedLinkError) {
        SecurityHelper.log(NativeInteractor.TAG, error.toString())
        ""
    }
}
