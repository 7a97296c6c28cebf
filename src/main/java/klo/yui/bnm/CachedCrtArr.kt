/*
 * Waits for native loading, then returns NativeInteractor.getGKey(); if the link fails, it logs
 * the error and returns an empty array of the same inferred type.
 */
package klo.yui.bnm

import app.logging.SecurityHelper
import nativeloader.NativeLoader

val cachedcrtArr = {
    NativeLoader.awaitOrLoad()
    try {
        NativeInteractor.getGKey()
    } catch (error :UnsatisfiedLinkError) {
        SecurityHelper.log(NativeInteractor.TAG, error.toString())
        arrayOf()
    }
}
