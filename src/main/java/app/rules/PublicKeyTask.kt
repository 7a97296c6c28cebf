/*
 * Emits the response's isblacklisting flag into AppState.isBlacklistingFlow; a null flag throws.
 */
package app.rules

import app.config2.AppState
import app.api.AffirmationResponse

class PublicKeyTask(private val request: AffirmationResponse) {

   suspend operator fun invoke() {
        AppState.isBlacklistingFlow.emit(request.isblacklisting!!)
    }
}
