/*
 * Each call waits for or starts native loading, then returns NativeInteractor.getAesTransForm();
 * only UnsatisfiedLinkError is caught, which is logged and yields an empty string.
 */
package klo.yui.bnm

import app.logging.SecurityHelper
import nativeloader.NativeLoader

val cachedaesTransForm = {
    NativeLoader.awaitOrLoad()
    try {
        NativeInteractor.getAesTransForm()
    } catch (error :UnsatisfiedLinkError) {
        SecurityHelper.log(NativeInteractor.TAG, error.toString())
        ""
    }
}
