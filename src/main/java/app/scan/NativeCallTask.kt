/*
 * Passes the code to the native NativeInteractor.zq41vt call, logging rather than propagating any
 * exception.
 */
package app.scan

import app.logging.SecurityHelper
import klo.yui.bnm.NativeInteractor

internal class NativeCallTask(private val code: Int) {

    suspend fun execute() {
        try {
            NativeInteractor.zq41vt(code)
        } catch (e: Exception) {
            SecurityHelper.log("DataHelper", e.toString())
        }
    }
}
