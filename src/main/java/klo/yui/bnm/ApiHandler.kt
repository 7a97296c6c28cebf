/*
 * When commonCallBackInstance runs, it reads AppState's protection controller and sets AppState's
 * blacklist helper to AppBlackListHelper.
 */
package klo.yui.bnm

import androidx.annotation.Keep
import app.config2.AppState
import app.config2.ProtectionController
import app.rules.AppBlackListHelper

@Keep
class ApiHandler {
    fun commonCallBackInstance() {
        val controller: ProtectionController = AppState.protectionController
        AppState.blackListHelper = AppBlackListHelper
    }
}
