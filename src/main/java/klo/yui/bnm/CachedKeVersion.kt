/*
 * Waits for native loading, then returns NativeInteractor.KeVer(); if the native link fails, it
 * logs the error and returns "-" instead of an empty string.
 */
package klo.yui.bnm

import app.logging.SecurityHelper
import nativeloader.NativeLoader

val cachedgetKeVersion = {
    NativeLoader.awaitOrLoad()
    try {
        NativeInteractor.KeVer()
    } catch (error :UnsatisfiedLinkError) {
        SecurityHelper.log(NativeInteractor.TAG, error.toString())
        "-"
    }
}
