package app.rules

import app.api.AffirmationResponse
import app.api.ApiRequest
import app.config2.AppState
import app.logging.SecurityHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Takes a successful handshake in: the SDK is affirmed (so it does not go offline) and the
 * server's blacklisting flag is published.
 */
class ProcessResponseCall(
    private val service: ConfigCaller,
    private val request: ApiRequest,
    private val response: AffirmationResponse
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            AppState.affirmed = true
            AppState.offline = false
            if (response.isblacklisting != null) PublicKeyTask(response)()
        } catch (e: Exception) {
            SecurityHelper.logError(service.tag, "processResponse: $e", e)
        }
    }
}
