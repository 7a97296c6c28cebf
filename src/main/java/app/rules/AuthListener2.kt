package app.rules

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** After a new token, sends these skipped alerts again. */
class AuthListener2(private val owner: ConfigCaller, private val rules: MutableList<RuleConfigDTO?>) : RulesCallback {
    override fun onTokenReceived() {
        GlobalScope.launch(Dispatchers.IO) { owner.callSkipAlertApi(rules, false) }
    }
}
