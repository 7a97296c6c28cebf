/*
 * Waits for native loading, then returns NativeInteractor.getBSu(); if the link fails, it logs the
 * error and returns an empty string.
 */
package klo.yui.bnm

import app.logging.SecurityHelper
import nativeloader.NativeLoader

val cachedbinarySu = {
    NativeLoader.awaitOrLoad()
    try {
        NativeInteractor.getBSu()
    } catch (error :UnsatisfiedLinkError) {
        SecurityHelper.log(NativeInteractor.TAG, error.toString())
        ""
    }
}
