/*
 * Runs the rule through ProtectConfig in XFILE_ONLY mode, but only when AppState already holds a
 * config and a fixed module config file exists.
 */
package app.scan

import app.config2.AppState
import app.config2.ProtectionController
import app.model.Rule
import app.selinux.check.ConfigMode
import app.selinux.check.FileChecker
import app.selinux.check.ProtectConfig

class ModuleCfgCheck(private val rule: Rule) {
    suspend fun check() {
        if (AppState.config != null) {
            // If either condition fails, check returns without doing anything.
            if (FileChecker.exists(ProtectionController.getAppContext(), "ai.protectt.app.runtime.module.cfg")) {
                ProtectConfig.checkRule(
                    ProtectionController.getAppContext(),
                    rule,
                    ConfigMode.XFILE_ONLY
                )
            }
        }
    }
}
