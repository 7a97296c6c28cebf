/*
 * Waits for native loading, then returns the count from NativeInteractor.jitCC(); if the native
 * link fails, it logs the error and returns 0.
 */
package klo.yui.bnm

import app.logging.SecurityHelper
import nativeloader.NativeLoader

val cachedgetJitCount = {
    NativeLoader.awaitOrLoad()
    try {
        NativeInteractor.jitCC()
    } catch (error :UnsatisfiedLinkError) {
        SecurityHelper.log(NativeInteractor.TAG, error.toString())
        0
    }
}
