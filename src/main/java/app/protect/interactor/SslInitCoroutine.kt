/*
 * Decides how initialization proceeds based on the stored SSL date. If SSL is not yet initialized
 * and the date stored under app_protectt_ssl_pub_date has expired, an SslRefreshTask runs on IO
 * with a callback that sets state FETC. Otherwise the state is set to INIT-ELSE at once, and
 * errors are logged rather than thrown.
 */
package app.protect.interactor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import app.config.PreferenceStore
import app.config2.AppState
import app.logging.SecurityHelper
import app.rules.SslRefreshTask
import app.scan.RuleStore

class SslInitCoroutine(private val interactor: AppState) {
    suspend fun CoroutineScope.execute() {
        try {
            // Unless already initialized, refresh when the stored SSL date has expired
            if (!AppState.sslInitialized) {
                val isExpired = RuleStore.isExpired(
                    PreferenceStore.getInstance()!!.getString("", "app_protectt_ssl_pub_date").toString()
                )
                if (isExpired) {
                    // When configCall is null, an expired date leads to neither a refresh nor a
                    // state update.
                    AppState.configCall?.let { call ->
                        GlobalScope.launch(Dispatchers.IO) {
                            SslRefreshTask(call) {
                                AppState.updateInitState(interactor, "FETC")
                            }()
                        }
                    }
                } else {
                    AppState.updateInitState(interactor, "INIT-ELSE")
                }
            } else {
                AppState.updateInitState(interactor, "INIT-ELSE")
            }
        } catch (e: Exception) {
            SecurityHelper.log("AppProtecttInteractor", e.toString(),e)
        }
    }
}
