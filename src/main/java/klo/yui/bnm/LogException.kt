package klo.yui.bnm

import app.logging.SecurityHelper

/** Logs a failed native call under the bridge's tag. */
internal fun logException(source: NativeInteractor, e: Throwable, log: SecurityHelper) {
    log.log(source.TAG, e.toString())
}
