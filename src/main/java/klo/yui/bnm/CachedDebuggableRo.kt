/*
 * Waits for native loading, then returns the integer from NativeInteractor.RDG(); if the link
 * fails, it logs the error and returns 0.
 */
package klo.yui.bnm

import app.logging.SecurityHelper
import nativeloader.NativeLoader

val cacheddebuggableRo = {
    NativeLoader.awaitOrLoad()
    try {
        NativeInteractor.RDG()
    } catch (error :UnsatisfiedLinkError) {
        SecurityHelper.log(NativeInteractor.TAG, error.toString())
        0
    }
}
