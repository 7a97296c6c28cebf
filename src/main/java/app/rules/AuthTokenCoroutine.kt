package app.rules

import app.logging.SecurityHelper
import N4.e0_2
import N4.h_2
import N4.v0_2

class AuthTokenCoroutine(private val from: String, private val owner: AffirmationService, private val tag: String) {
    suspend fun execute() {
        try {
            val authListener = AuthListener(owner, tag)
            // This passes code 1003 and the caller's from value, unlike the 401 path in
            // RulesConfigCall.
            h_2.d(v0_2.a, e0_2.b(), null, AuthTokenJob(1003, from, authListener, null), 2, null)
        } catch (e: Exception) {
            SecurityHelper.instance.log(owner.tag, "calloAuthToken: =======>:: Error: $e", e)
            // The owner is reset after logging whenever starting the token job throws.
            owner.reset()
        }
    }
}
