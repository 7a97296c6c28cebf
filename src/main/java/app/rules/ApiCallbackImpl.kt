package app.rules

import N4.e0_2
import N4.h_2
import N4.v0_2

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
        h_2.d(
            v0_2.a,
            e0_2.b(),
            null,
            CustRefIdSync(owner),
            2,
            null
        )
    }
}
