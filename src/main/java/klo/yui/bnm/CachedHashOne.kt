/*
 * Waits for native loading, then returns NativeInteractor.hashOne(); if the native link fails, it
 * logs the error and returns an empty string.
 */
package klo.yui.bnm

import app.logging.SecurityHelper
import nativeloader.NativeLoader

val cachedgetHashOne = {
    NativeLoader.awaitOrLoad()
    try {
        NativeInteractor.hashOne()
    } catch (error :UnsatisfiedLinkError) {
        SecurityHelper.log(NativeInteractor.TAG, error.toString())
        ""
    }
}
