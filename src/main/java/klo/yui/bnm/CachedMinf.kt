/*
 * Waits for native loading, then returns the Boolean from NativeInteractor.minf(); if the native
 * link fails, it logs the error and returns false.
 */
package klo.yui.bnm

import app.logging.SecurityHelper
import nativeloader.NativeLoader

val cachedgetMinf = {
    NativeLoader.awaitOrLoad()
    try {
        NativeInteractor.minf()
    } catch (error :UnsatisfiedLinkError) {
        SecurityHelper.log(NativeInteractor.TAG, error.toString())
        false
    }
}
