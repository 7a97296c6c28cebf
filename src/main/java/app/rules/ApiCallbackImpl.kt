package app.rules

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope

/**
 * Callback for the rules call.
 *
 *  - An auth refresh starts the customer reference sync in the background.
 */
class ApiCallbackImpl(
    private val owner: ConfigCaller
) : RulesCallback {
    /**
     * Failures are ignored, so this callback gives no retry or report for them.
     */
    override fun onFailure(statusCode: Int, error: String) {
        // Failures need no handling here.
    }

    override fun onAuthRefresh() {
        // Start the sync after the authentication was refreshed.
        GlobalScope.launch(Dispatchers.IO) { CustRefIdSync(owner).sync() }
    }
}
