/*
 * Waits for native loading and converts the array from NativeInteractor.rp7mn() to a List, so both
 * branches return a List; a link failure is logged and returns an empty list.
 */
package klo.yui.bnm

import app.logging.SecurityHelper
import nativeloader.NativeLoader

val cachedRp7m = {
    NativeLoader.awaitOrLoad()
    try {
        NativeInteractor.rp7mn().toList()
    } catch (error: UnsatisfiedLinkError) {
        SecurityHelper.log(NativeInteractor.TAG, error.toString())
        listOf()
    }
}
