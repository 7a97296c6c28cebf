/*
 * Waits for native loading, then returns NativeInteractor.RMPM(); if the native link fails, it
 * logs the error and returns the string "G".
 */
package klo.yui.bnm

import app.logging.SecurityHelper
import nativeloader.NativeLoader

val cachedRMPM = {
    NativeLoader.awaitOrLoad()
    try {
        NativeInteractor.RMPM()
    } catch (error: UnsatisfiedLinkError) {
        SecurityHelper.log(NativeInteractor.TAG, error.toString())
        "G"
    }
}
