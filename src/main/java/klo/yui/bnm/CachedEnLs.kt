/*
 * Waits for native loading, then returns NativeInteractor.enls(); if the native link fails, it
 * logs the error and returns an empty string.
 */
package klo.yui.bnm

import app.logging.SecurityHelper
import nativeloader.NativeLoader

val cachedgetEnLs = {
    NativeLoader.awaitOrLoad()
    try {
        NativeInteractor.enls()
    } catch (error :UnsatisfiedLinkError) {
        SecurityHelper.log(NativeInteractor.TAG, error.toString())
        ""
    }
}
