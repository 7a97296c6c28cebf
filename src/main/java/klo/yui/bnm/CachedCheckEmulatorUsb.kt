/*
 * Waits for native loading, then returns NativeInteractor.getEmuUsb(); if the native link fails,
 * it logs the error and returns an empty string.
 */
package klo.yui.bnm

import app.logging.SecurityHelper
import nativeloader.NativeLoader

val cachedcheckEmulatorUsb = {
    NativeLoader.awaitOrLoad()
    try {
        NativeInteractor.getEmuUsb()
    } catch (error :UnsatisfiedLinkError) {
        SecurityHelper.log(NativeInteractor.TAG, error.toString())
        ""
    }
}
