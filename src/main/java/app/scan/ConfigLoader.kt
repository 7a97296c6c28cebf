/*
 * Runs a full PolicyDispatcher check for the rule, but only when AppState holds a pending config
 * and FileChecker verifies the named module config file.
 */
package app.scan

import app.config2.AppState
import app.config2.ProtectionController
import app.model.Rule
import app.selinux.check.ConfigMode
import app.selinux.check.FileChecker
import app.selinux.check.PolicyDispatcher

class ConfigLoader (private val rule: Rule) {
    suspend fun run() {
        if (AppState.pendingConfig != null) {
            if (!FileChecker.verify(ProtectionController.appContext, "ai.protectt.app.runtime.module.cfg"))
                return
            PolicyDispatcher.checkRule(ProtectionController.appContext, rule, ConfigMode.FULL)
        }
    }
}
