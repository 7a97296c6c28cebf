package app.rules

import app.logging.SecurityHelper

/** The listener of a token call made on its own (calloAuthToken): a refusal resets the service. */
class AuthListener(private val owner: AffirmationService, private val tag: String) : RulesCallback {
    override fun onTokenReceived() {
        SecurityHelper.log(tag, "calloAuthToken: token received")
    }

    override fun onTokenFailed(errorCode: Int, error: String) {
        SecurityHelper.log(tag, "calloAuthToken: Error code: $errorCode||$error")
        owner.reset()
    }
}
