package app.protect.interactor

import N4.N_2
import N4.e0_2
import N4.h_2
import N4.v0_2
import app.config.PreferenceStore
import app.config2.AppState
import app.logging.SecurityHelper
import app.rules.SslRefreshTask
import app.scan.RuleStore

class SslInitCoroutine(private val interactor: AppState) {
    suspend fun N_2.execute() {
        try {
            // Unless already initialized, refresh when the stored SSL date has expired
            if (!AppState.sslInitialized) {
                val isExpired = RuleStore.isExpired(
                    PreferenceStore.getInstance()!!.getString("", "app_protectt_ssl_pub_date").toString()
                )
                if (isExpired) {
                    // With no configCall, an expired date leads to no refresh and no state update.
                    AppState.configCall?.let { call ->
                        h_2.d(v0_2, e0_2.b()){
                            // FETC is set only from the refresh callback. The non-expired and
                            // already-initialized paths set INIT-ELSE at once.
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
