package app.rules

/** What the SDK's server calls report back; each caller handles the events it cares about. */
interface RulesCallback {
    fun onKeyReady() {}
    fun onFailure(statusCode: Int, error: String) {}
    fun onAuthRefresh() {}
    fun onTokenReceived() {}
    fun onTokenFailed(errorCode: Int, error: String) {}
}
