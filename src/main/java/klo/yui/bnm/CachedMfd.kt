/*
 * Waits for native loading, then returns NativeInteractor.mfd(); if the native link fails, it logs
 * the error and returns an empty string.
 */
package klo.yui.bnm

import app.logging.SecurityHelper
import nativeloader.NativeLoader

val cachedgetMfd = {
    NativeLoader.awaitOrLoad()
    try {
        NativeInteractor.mfd()
    } catch (error :UnsatisfiedLinkError) {
        SecurityHelper.log(NativeInteractor.TAG, error.toString())
        ""
    }
}
