/*
 * Waits for native loading, then returns NativeInteractor.BPTA(); if the native method cannot be
 * linked, it logs the error and returns false.
 */
package klo.yui.bnm

import app.logging.SecurityHelper
import nativeloader.NativeLoader

val cachedgetBPTA = {
    NativeLoader.awaitOrLoad()
    try {
        NativeInteractor.BPTA()
    } catch (error :UnsatisfiedLinkError) {
        SecurityHelper.log(NativeInteractor.TAG, error.toString())
        false
    }
}
