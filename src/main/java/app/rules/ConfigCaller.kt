package app.rules

import app.config2.AppState
import app.logging.SecurityHelper
import app.model.DisplayRule
import app.model.Rule
import app.protect.interactor.AffirmationTimerTask
import app.protect.interactor.SslInitCoroutine
import klo.yui.bnm.NativeInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Timer

/** The same service under the name some callers use. */
typealias AffirmationService = ConfigCaller

/**
 * The SDK's network service for one start: it begins the handshake ("affirmation") with the SDK's
 * server, hands received rules to the interactor, shows the server errors through it and sends
 * skipped alerts. If no handshake succeeds within [affirmationDelayMillis] the interactor goes
 * offline (AffirmationTimerTask).
 */
class ConfigCaller(val state: AppState) {
    @get:JvmName("tagValue")
    val tag = "AppProtecttInteractor"
    val TAG: String
        get() = tag

    fun getTag(): String = tag

    val appState: AppState
        get() = state

    /** Server errors go to the interactor's display. */
    val listener: ConfigCaller
        get() = this

    fun dispatch(displayRule: DisplayRule) = state.showDisplayRule(displayRule)

    /** The public key the current handshake is prepared with. */
    var publicKey = ""
        private set

    private var timer: Timer? = null

    /**
     * Starts a handshake: the pin is refreshed if due, the offline timer set, and the handshake
     * sent with the SDK's public key.
     */
    fun requestKey(publicKey: String, from: String) {
        SecurityHelper.log(tag, "requestKey from $from")
        GlobalScope.launch(Dispatchers.IO) { SslInitCoroutine(state).run { execute() } }
        synchronized(this) {
            timer?.cancel()
            timer = Timer("affirmation", true).also { it.schedule(AffirmationTimerTask(state, affirmationDelayMillis), affirmationDelayMillis) }
        }
        PublicKeyCallback(this, publicKey).onKeyReady()
    }

    /** Makes the service ready for a handshake with this key: not affirmed until it answers. */
    fun prepareAffirmation(publicKey: String) {
        this.publicKey = publicKey
        AppState.affirmed = false
        AppState.affirmationStarted = false
    }

    /** Forgets the server session and stops waiting for a handshake. */
    fun reset() {
        synchronized(this) {
            timer?.cancel()
            timer = null
        }
        try {
            NativeInteractor.shredJWT()
        } catch (e: UnsatisfiedLinkError) {
            SecurityHelper.log(tag, e.toString())
        }
        AppState.affirmed = false
    }

    /** Sends rules whose alerts were skipped (or the pending results) to the server. */
    fun callSkipAlertApi(rules: List<Any?>, refresh: Boolean) {
        SkipAlertFetchLambda(ArrayList<Rule?>(rules.filterIsInstance<Rule>()), this, refresh).fetch()
    }

    /** What the rules call hands over. */
    val rulesHandler = RulesHandler()

    inner class RulesHandler {
        fun onRulesReceived(rules: List<Rule>?) = state.saveAndApplyRules(rules.orEmpty())

        /** Rules that come with skipMessage: applied the same way, with their alerts skipped. */
        fun onSkipMessageRules(rules: List<Rule>?) {
            AppState.skipMessage = true
            state.saveAndApplyRules(rules.orEmpty())
        }

        fun onRulesError(displayRule: DisplayRule) = state.showDisplayRule(displayRule)
    }

    companion object {
        /** How long a handshake may take before the SDK goes offline. */
        @Volatile
        var affirmationDelayMillis = 15_000L
    }
}
