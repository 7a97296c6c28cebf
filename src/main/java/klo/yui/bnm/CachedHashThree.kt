/*
 * Waits for native loading, then returns NativeInteractor.hashThree(); if the native method cannot
 * be linked, it logs the error and returns an empty string.
 */
package klo.yui.bnm

import app.logging.SecurityHelper
import nativeloader.NativeLoader

val cachedgetHashThree = {
    NativeLoader.awaitOrLoad()
    try {
        NativeInteractor.hashThree()
    } catch (error :UnsatisfiedLinkError) {
        SecurityHelper.log(NativeInteractor.TAG, error.toString())
        ""
    }
}
