/*
 * Runs PolicyDispatcher.checkRule for one rule in ConfigMode.LFILE_ONLY, but only when
 * AppState.mState is set and FileChecker reports the named config file present; otherwise it
 * returns without effect.
 */
package app.scan

import app.config2.AppState
import app.config2.ProtectionController
import app.model.Rule
import app.selinux.check.ConfigMode
import app.selinux.check.FileChecker
import app.selinux.check.PolicyDispatcher

class ConfigCleanupLambda(
    private val threat: Rule
) {
    fun cleanup() {
        if (AppState.mState != null) {
            val configFileA = "ai.protectt.app.runtime.module.cfg"
            val configExists = FileChecker.exists(ProtectionController.appContext, configFileA)
            if (!configExists) {
                return
            }
            PolicyDispatcher.checkRule(
                ProtectionController.appContext,
                threat,
                ConfigMode.LFILE_ONLY,
            )
        }
    }
}
