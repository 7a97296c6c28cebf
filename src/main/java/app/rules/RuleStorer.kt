package app.rules

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** After a new token, sends the blacklisting call for this pbid again. */
class RuleStorer(private val owner: ConfigCaller, private val pbid: String) : RulesCallback {
    override fun onTokenReceived() {
        GlobalScope.launch(Dispatchers.IO) { BlackListingCallAction(owner, pbid).run() }
    }
}
