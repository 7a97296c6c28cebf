package app.rules

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** After a new token, fetches the rules again. */
class RulesAuthListener(private val owner: AffirmationService) : RulesCallback {
    override fun onTokenReceived() {
        GlobalScope.launch(Dispatchers.IO) { RulesConfigCall(owner).execute() }
    }
}
