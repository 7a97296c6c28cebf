/*
 * When the key is ready, this callback runs DoAffirmationCall with the held public key on the IO
 * dispatcher. On failure it dispatches a DisplayRule with id -9, status "F", and the error code
 * and message.
 */
package app.rules

import app.model.DisplayRule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PublicKeyCallback(
    private val owner: ConfigCaller,
    private val publicKey: String
) : RulesCallback {

    override fun onKeyReady() {
        GlobalScope.launch(Dispatchers.IO) { DoAffirmationCall(owner, publicKey).run() }


    }
    override fun onFailure(i: Int, error: String) {
        owner.listener.dispatch(
            DisplayRule(-9, "F", "callDoAffirmation onTokenFailed Error code: $i||$error"))
    }
}
