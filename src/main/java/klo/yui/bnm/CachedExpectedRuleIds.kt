/*
 * Waits for native loading, then returns the int array from NativeInteractor.getRId(); if the link
 * fails, it logs the error and returns an empty IntArray.
 */
package klo.yui.bnm

import app.logging.SecurityHelper
import nativeloader.NativeLoader

val cachedExpectedRuleIds = {
    NativeLoader.awaitOrLoad()
    try {
        NativeInteractor.getRId()
    } catch (error: UnsatisfiedLinkError) {
        SecurityHelper.log(NativeInteractor.TAG, error.toString())
        intArrayOf()
    }
}
