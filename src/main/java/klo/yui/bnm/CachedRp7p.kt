/*
 * Waits for native loading and converts the array from NativeInteractor.rp7pn() to a List, so both
 * branches return a List; a link failure is logged and returns an empty list.
 */
package klo.yui.bnm

import app.logging.SecurityHelper
import nativeloader.NativeLoader

val cachedRp7p = {
    NativeLoader.awaitOrLoad()
    try {
        NativeInteractor.rp7pn().toList()
    } catch (error: UnsatisfiedLinkError) {
        SecurityHelper.log(NativeInteractor.TAG, error.toString())
        listOf()
    }
}
