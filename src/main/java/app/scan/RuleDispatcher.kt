/*
 * Reconciles a list of scan-result rules with the rules already displayed and updates the UI to
 * match. processScanResults sorts each rule into one of two cases, changed-and-shown or new, and
 * posts the matching handler to the current activity's UI thread. Those handlers choose a path by
 * ScanUtils.isNewApi() and by comparing action strings from NativeInteractor. The companion
 * helpers share state through AppState (ruleRepository, knownRuleIds, pendingRuleIds, rulePending)
 * and AdapterHolder (instance, dialog, adapter, activeCodes, dismissedCodes). Most steps use !!,
 * so the repository, a current activity and the holder instances must exist before results arrive.
 */
package app.scan

import android.content.Context
import app.config.AppConstants
import app.config.AppScope
import app.config2.AppProtectLauncher
import app.config2.AppState
import app.logging.SecurityHelper
import app.model.DisplayRule
import app.model.Rule
import app.monitor.AdapterHolder
import app.monitor.ResponseSender
import app.scan2.RootOfTrustInfo
import java.util.HashMap
import klo.yui.bnm.NativeInteractor
import kotlinx.coroutines.launch

class RuleDispatcher {

    /**
     * A rule whose id is both known and already shown is posted to processShownRule only when its
     * shown action is not str308() and differs from the new action. Otherwise nothing happens for
     * it. Example: shown A and new A is skipped; shown A and new B is processed. Every other rule
     * is posted to dispatchNewRule, which repeats the known-and-not-shown check. So an id missing
     * from knownRuleIds is posted but then dropped.
     */
    fun processScanResults(response: List<Rule>) {
        val knownIds = AppState.knownRuleIds
        val repository = AppState.ruleRepository!!
        val shownRules = repository.displayRules

        for (newRule in response) {
            if (knownIds.contains(newRule.ruleid) && shownRules.containsKey(newRule.ruleid)) {
                val existingRule = shownRules[newRule.ruleid]!!
                if (existingRule.vulnerabilityActionRequired != NativeInteractor.str308() && existingRule.vulnerabilityActionRequired != newRule.ruleaction) {
                    val callback = object : Runnable {
                        override fun run() {
                            processShownRule(shownRules, newRule)
                        }
                    }
                    val activity = AppProtectLauncher.getCurrentActivity()!!
                    activity.runOnUiThread(callback)
                }
                continue
            }

            val callback = object : Runnable {
                override fun run() {
                    dispatchNewRule(shownRules, newRule, knownIds)
                }
            }
            val activity = AppProtectLauncher.getCurrentActivity()!!
            activity.runOnUiThread(callback)
        }
    }

    /**
     * Logs the rule, then launches PreScanAction on AppScope's scope with this dispatcher. It
     * returns without launching when appContext is unset or no activity is current.
     */
    fun startFileFeature(rule : Rule ) {
        SecurityHelper.log(rule.ruleid, rule)
        val context = appContext ?: return
        val activityObj = AppProtectLauncher.getCurrentActivity() ?: return

        AppScope.getScope().launch(block = PreScanAction(rule , context , activityObj , this ))

    }

    companion object {

        var instance: RuleDispatcher? = null
        /**
         * Must be assigned before startFileFeature is called, or that call returns without doing
         * anything.
         */
        var appContext: Context?= null
        val ruleIds: ArrayList<String> = ArrayList()

        /**
         * Rule id 215 skips the dialog and opens the RootOfTrustInfo screen with the repository's
         * copy of the rule. Any other id is recorded once in AppState.pendingRuleIds. While a
         * dialog is showing, the rule waits there; otherwise its dialog is shown now.
         */
        private fun handleRule(ids : Rule ) {

            if (ids.ruleid == 215) {
                val info =     RootOfTrustInfo.instance!!
                info.openScreen(AppState.ruleRepository!!.findRule(ids.ruleid)!!, "SecondScreen")
                return
            }
            if (AdapterHolder.dialog != null) {
                if (AdapterHolder.dialog!!.isShowing) {
                    if (!AppState.pendingRuleIds.contains(ids.ruleid)) {
                        AppState.pendingRuleIds.add(ids.ruleid)
                    }
                    return
                }
            }
            if (!AppState.pendingRuleIds.contains(ids.ruleid)) {
                AppState.pendingRuleIds.add(ids.ruleid)
            }
            AdapterHolder.instance!!.showRuleDialog(AppState.ruleRepository!!.toDisplayRule(ids))

        }

        private fun reloadScreen() {
            val inst = AdapterHolder.instance!!
            inst.refresh()
        }
        /**
         * Uses applyVulnerabilityResponse when ScanUtils.isNewApi() is true and handleRuleResponse
         * otherwise. The map entry must still exist when this posted task runs, or the !! lookup
         * throws.
         */
        private fun processShownRule(dispatcher: HashMap<Int, DisplayRule>, newRule: Rule) {
            if (ScanUtils.isNewApi()) {
                SecurityHelper.log(dispatcher[newRule.ruleid], newRule)
                applyVulnerabilityResponse(dispatcher[newRule.ruleid]!!, newRule)
            } else {
                SecurityHelper.log(dispatcher[newRule.ruleid], newRule)
                handleRuleResponse(dispatcher[newRule.ruleid]!!, newRule)
            }
        }

        /**
         * Acts only on an id that is not yet shown and is in vulnIds. On the new-API path the
         * action picks the handler: str37() adds and refreshes, str36() marks the rule pending,
         * and str308() shows an alert; any other action is ignored. The old path submits every
         * action except AppConstants.ignoredRuleAction. Because this already runs from
         * runOnUiThread, the inner runOnUiThread calls execute their handlers at once.
         */
        private fun dispatchNewRule(shownRules: HashMap<Int, DisplayRule>, ruleDto: Rule, vulnIds: List<Int>) {
            if (ScanUtils.isNewApi()) {
                if (!shownRules.containsKey(ruleDto.ruleid) && vulnIds.contains(ruleDto.ruleid)) {
                    SecurityHelper.log(ruleDto.ruleid, ruleDto.ruleaction, ruleDto)

                    if (ruleDto.ruleaction == NativeInteractor.str37()) {
                        val activity = AppProtectLauncher.getCurrentActivity()!!
                        activity.runOnUiThread(object : Runnable {
                            override fun run() { showNewRule(ruleDto) }
                        })
                    } else if (ruleDto.ruleaction == NativeInteractor.str36()) {
                        val activity = AppProtectLauncher.getCurrentActivity()!!
                        activity.runOnUiThread(object : Runnable {
                            override fun run() { addRuleAndRefresh(ruleDto) }
                        })
                    } else if (ruleDto.ruleaction == NativeInteractor.str308()) {
                        val activity = AppProtectLauncher.getCurrentActivity()!!
                        activity.runOnUiThread(object : Runnable {
                            override fun run() { sendRuleToScreen(ruleDto) }
                        })
                    }
                }
            } else {
                if (!shownRules.containsKey(ruleDto.ruleid) && vulnIds.contains(ruleDto.ruleid)) {
                    if (ruleDto.ruleaction != AppConstants.ignoredRuleAction.value) {
                        SecurityHelper.log(ruleDto.ruleid, ruleDto.ruleaction, ruleDto)
                        val displayRule = AppState.ruleRepository!!.toDisplayRule(ruleDto)

                        val activity = AppProtectLauncher.getCurrentActivity()!!
                        activity.runOnUiThread(object : Runnable {
                            override fun run() { deliverResponse(displayRule) }
                        })
                    }
                }
            }
        }

        /**
         * Does nothing when the repository is unset; deliverRuleResponse follows the same steps.
         */
        private fun deliverResponse(response: DisplayRule) {
            val repo = AppState.ruleRepository
            if (repo != null) {
                repo.submitResponse(response)
            }
        }

        /**
         * The branch depends on the action the shown rule currently requires. From str37(), the
         * rule is sent via ResponseSender and its code leaves activeCodes; a new str36() then goes
         * to handleRule, and str308() goes to routeRuleWithDefault. From str36(), rulePending is
         * cleared, the code leaves pendingRuleIds and the dialog is dismissed; a new str37()
         * re-adds the rule (or opens the screen for id 215), and str308() goes to routeRule. A
         * current str308() never reaches here, because processScanResults filters it out.
         */
        private fun applyVulnerabilityResponse(displayRule: DisplayRule, rule: Rule ) {
            SecurityHelper.log(displayRule.vulnerabilityActionRequired , rule.ruleaction ,displayRule , rule)
            if (displayRule.vulnerabilityActionRequired == NativeInteractor.str37()) {
                ResponseSender.send(displayRule , AdapterHolder.adapter)
                if (AdapterHolder.activeCodes.contains(displayRule.vulnerabilityCode)) {
                    AdapterHolder.activeCodes.remove(displayRule.vulnerabilityCode)
                }
                if (rule.ruleaction == NativeInteractor.str36()) {
                    val activity = AppProtectLauncher.getCurrentActivity()!!
                    activity.runOnUiThread(object : Runnable {
                        override fun run() { handleRule(rule) }
                    })
                } else if (rule.ruleaction == NativeInteractor.str308()){
                    val activity = AppProtectLauncher.getCurrentActivity()!!
                    activity.runOnUiThread(object : Runnable {
                        override fun run() { routeRuleWithDefault(rule) }
                    })
                }

            } else if (displayRule.vulnerabilityActionRequired == NativeInteractor.str36()) {
                AppState.rulePending = false
                if (AppState.pendingRuleIds.contains(displayRule.vulnerabilityCode)) {
                    AppState.pendingRuleIds.remove(displayRule.vulnerabilityCode)
                }

                val compActivity = AppProtectLauncher.getCurrentActivity()!!
                compActivity.runOnUiThread(object : Runnable {
                    override fun run() { dismissDialogForVulnerability(displayRule) }
                })

                if (rule.ruleaction == NativeInteractor.str37() ) {
                    if (rule.ruleid == 215) {
                        RootOfTrustInfo.instance!!.openScreen(AppState.ruleRepository!!.findRule(rule.ruleid)!!, "SecondScreen")
                    } else {
                        // The rule is added directly and only the reload is posted, so the adapter
                        // already holds it when the refresh runs.
                        AdapterHolder.instance!!.addRule(AppState.ruleRepository!!.toDisplayRule(rule))

                        val activity = AppProtectLauncher.getCurrentActivity()!!
                        activity.runOnUiThread(object : Runnable {
                            override fun run() { reloadScreen() }
                        })
                    }
                }
                else if(rule.ruleaction == NativeInteractor.str308()){
                    val activity = AppProtectLauncher.getCurrentActivity()!!
                    activity.runOnUiThread(object : Runnable {
                        override fun run() { routeRule(rule) }
                    })
                }



            }
        }

        private fun showNewRule(rule: Rule) {
            AdapterHolder.instance!!.addRule(AppState.ruleRepository!!.toDisplayRule((rule)))
            AdapterHolder.instance!!.refreshView()
        }

        private fun deliverRuleResponse(displayObj: DisplayRule) {
            val repo = AppState.ruleRepository
            if (repo != null) {
                repo.submitResponse(displayObj)
            }
        }

        private fun sendRuleToScreen(ids: Rule) {
            AdapterHolder.instance!!.showAlert(AppState.ruleRepository!!.toDisplayRule(ids))

        }

        /**
         * Acts only while a dialog is showing, and then vulnerabilityCode must be non-null or !!
         * throws.
         */
        private fun dismissDialogForVulnerability(displayRule: DisplayRule) {
            if (AdapterHolder.dialog != null && AdapterHolder.dialog!!.isShowing) {
                AdapterHolder.dialog!!.dismiss()
                if (AdapterHolder.dismissedCodes.contains(displayRule.vulnerabilityCode!!)) {
                    AdapterHolder.dismissedCodes.remove(displayRule.vulnerabilityCode!!)
                }
            }
        }

        /**
         * The old vulnerability is removed before the action is checked. So a rule whose action
         * equals ignoredRuleAction loses its entry and gets no replacement.
         */
        private fun handleRuleResponse(displayRule: DisplayRule, rule: Rule) {
            AppState.ruleRepository!!.removeVulnerability(displayRule.vulnerabilityCode!!)
            if (rule.ruleaction != AppConstants.ignoredRuleAction.value) {
                SecurityHelper.log(displayRule.vulnerabilityActionRequired , rule.ruleaction ,displayRule , rule)
                val displayModel = AppState.ruleRepository!!.toDisplayRule(rule)

                val activity = AppProtectLauncher.getCurrentActivity()!!
                activity.runOnUiThread(object : Runnable {
                    override fun run() { deliverRuleResponse(displayModel) }
                })
            }
        }

        /**
         * Marks the id pending without duplicating it; no dialog is opened here, only a view
         * refresh.
         */
        private fun addRuleAndRefresh(ruleDto: Rule) {
            if (!AppState.pendingRuleIds.contains(ruleDto.ruleid)) {
                AppState.pendingRuleIds.add(ruleDto.ruleid)
            }
            AdapterHolder.instance!!.refreshView()
        }

        /**
         * Id 215 opens the RootOfTrustInfo screen instead of an alert, so findRule must return a
         * rule for it.
         */
        private fun routeRule(ids: Rule) {
            if (ids.ruleid == 215) {
                RootOfTrustInfo.instance!!.openScreen(AppState.ruleRepository!!.findRule(ids.ruleid)!!, "SecondScreen")
                return
            }
            AdapterHolder.instance!!.showAlert(AppState.ruleRepository!!.toDisplayRule(ids))

        }

        /**
         * Follows the same steps as routeRule; it is reached from the str37() branch of
         * applyVulnerabilityResponse.
         */
        private fun routeRuleWithDefault(ids: Rule) {
            if (ids.ruleid == 215) {
                RootOfTrustInfo.instance!!.openScreen(AppState.ruleRepository!!.findRule(ids.ruleid)!!, "SecondScreen")
                return
            }
            AdapterHolder.instance!!.showAlert(AppState.ruleRepository!!.toDisplayRule(ids))
        }

    }
}
