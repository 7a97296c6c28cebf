/*
 * Reads the stored app info list from SharePrefSingleton and creates the singleton on first use.
 * It sorts the list with RuleComparator and passes it to AppState.setRules.
 */
package app.protect.interactor

import app.config2.AppState
import share.pref.SharePrefSingleton
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.ruleListLoader(appProtecttInteractor: AppState?) {
    try {
        if (SharePrefSingleton.instance == null) {
            SharePrefSingleton.instance = SharePrefSingleton()
        }
        val appInfo = SharePrefSingleton.instance!!.appInfoList
        // An empty list returns early, so setRules is not called.
        if (appInfo.isEmpty()) {
            return
        }
        val sortedAppInfo = appInfo.sortedWith(RuleComparator())
        appProtecttInteractor!!.setRules(sortedAppInfo)
    } catch (e: java.lang.Exception) {
        e.toString()
    }
}
