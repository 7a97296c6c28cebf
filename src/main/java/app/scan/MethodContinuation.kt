/*
 * Holds the saved state of a ScanUtils.scanRules call. invokeSuspend stores the resumed result,
 * sets the top bit of flags and calls scanRules again with this object so that it can resume.
 */
package app.scan

import android.content.Context
import app.model.Rule

class MethodContinuation(
    val host: ScanUtils,
) {
    var scanner: ScanUtils? = null
    var rule: Rule? = null
    var context: Context? = null
    var result: Any? = null
    var flags: Int = 0

    fun invokeSuspend(
        result: Any?
    ): Any {
        this.result = result
        this.flags = this.flags or Integer.MIN_VALUE
        return host.scanRules(
            null,
            null,
            this
        )
    }
}
