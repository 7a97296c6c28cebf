/*
 * Waits for native loading, then returns NativeInteractor.hdd(); if the native link fails, it logs
 * the error and returns an empty string.
 */
package klo.yui.bnm

import app.logging.SecurityHelper
import nativeloader.NativeLoader

val cachedgetHdd = {
    NativeLoader.awaitOrLoad()
    try {
        NativeInteractor.hdd()
    } catch (error :UnsatisfiedLinkError) {
        SecurityHelper.log(NativeInteractor.TAG, error.toString())
        ""
    }
}
