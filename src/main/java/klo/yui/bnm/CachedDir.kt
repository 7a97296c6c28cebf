/*
 * Waits for native loading, then returns NativeInteractor.getPath(); if the native link fails, it
 * logs the error and returns an empty string.
 */
package klo.yui.bnm

import app.logging.SecurityHelper
import nativeloader.NativeLoader

val cachedgetDir = {
    NativeLoader.awaitOrLoad()
    try {
        NativeInteractor.getPath()
    } catch (error :UnsatisfiedLinkError) {
        SecurityHelper.log(NativeInteractor.TAG, error.toString())
        ""
    }
}
