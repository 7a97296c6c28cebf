package app.scan

import app.logging.SecurityHelper

/**
 * Logging callback whose log call does nothing.
 */
internal object NoopLogLambda : Function2<String, String, Unit> {
    /**
     * Tag and message are both ignored, so calling this has no effect.
     */
    override fun invoke(tag: String, message: String) {
        SecurityHelper
    }
}
