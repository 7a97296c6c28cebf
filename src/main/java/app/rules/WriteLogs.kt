package app.rules

import app.logging.SecurityHelper

/** Logs a server call's outcome under the SDK's tag. */
fun writeLogs(message: String?) {
    SecurityHelper.log("AppProtecttInteractor", message)
}
