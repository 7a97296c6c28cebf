/*
 * Waits for native loading, then returns NativeInteractor.getKSpace(); if the link fails, it logs
 * the error and returns an empty array of the inferred element type.
 */
package klo.yui.bnm

import app.logging.SecurityHelper
import nativeloader.NativeLoader

val cachedgetKSpaceWrapper = {
    NativeLoader.awaitOrLoad()
    try {
        NativeInteractor.getKSpace()
    } catch (error :UnsatisfiedLinkError) {
        SecurityHelper.log(NativeInteractor.TAG, error.toString())
        arrayOf()
    }
}
