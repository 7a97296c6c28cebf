/*
 * Launches an AuthTokenJob on the IO dispatcher with code 1003, the given source string and an
 * AuthListener tied to the owner and tag.
 */
package app.rules

import app.logging.SecurityHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope

class AuthTokenCoroutine(private val from: String, private val owner: AffirmationService, private val tag: String) {
    suspend fun execute() {
        try {
            val authListener = AuthListener(owner, tag)
            GlobalScope.launch(Dispatchers.IO, block = AuthTokenJob(1003, from, authListener))
        } catch (e: Exception) {
            // If launching throws, the error is logged and the owner is reset.
            SecurityHelper.instance.log(owner.tag, "calloAuthToken: =======>:: Error: $e", e)
            owner.reset()
        }
    }
}
