/*
 * Waits for native loading, then returns NativeInteractor.str1001(); if the link fails, it logs
 * the error and returns the literal "Not-found", not an empty string.
 */
package klo.yui.bnm

import app.logging.SecurityHelper
import nativeloader.NativeLoader

val cachedgetDalivikDexRes = {
    NativeLoader.awaitOrLoad()
    try {
        NativeInteractor.str1001()
    } catch (error :UnsatisfiedLinkError) {
        SecurityHelper.log(NativeInteractor.TAG, error.toString())
        "Not-found"
    }
}
