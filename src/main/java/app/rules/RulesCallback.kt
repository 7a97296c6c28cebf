package app.rules

/**
 * The listener of a token call (AuthTokenJob): on a new token it gets onTokenReceived, on a
 * refusal or error onTokenFailed. Its implementations name the same two events differently:
 * onKeyReady and onAuthRefresh are the new token, onFailure the refusal.
 */
interface RulesCallback {
    fun onKeyReady() {}
    fun onFailure(statusCode: Int, error: String) {}
    fun onAuthRefresh() {}
    fun onTokenReceived() {
        onKeyReady()
        onAuthRefresh()
    }
    fun onTokenFailed(errorCode: Int, error: String) {
        onFailure(errorCode, error)
    }
}
