/*
 * Waits for native loading, then returns NativeInteractor.hashTwo(); if the native link fails, it
 * logs the error and returns an empty string.
 */
package klo.yui.bnm

import app.logging.SecurityHelper
import nativeloader.NativeLoader

val cachedgetHashTwo = {
    NativeLoader.awaitOrLoad()
    try {
        NativeInteractor.hashTwo()
    } catch (error :UnsatisfiedLinkError) {
        SecurityHelper.log(NativeInteractor.TAG, error.toString())
        ""
    }

}
