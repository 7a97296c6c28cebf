/*
 * Checks installed packages against the package names listed in a rule's extra parameters and
 * publishes the result. Matches among non-system apps are de-duplicated, copied into the shared
 * ScanUtils.matched list and saved as JSON through RuleStore.saveMatched. The UI side uses
 * AdapterHolder.adapter when ScanUtils.shouldUseCache() is true and the adapter of
 * ProtectionController.activityHolder otherwise. It refills that adapter's items with the matches
 * or clears them. With no match the rule goes to RuleStore.reportRule instead.
 */
package app.scan

import android.view.View
import J5.AppListAdapter
import app.config.PackageInspector
import app.config2.AppProtectLauncher
import app.config2.ProtectionController
import app.logging.SecurityHelper
import app.model.AddParamRule
import app.model.Rule
import app.monitor.AdapterHolder
import app.monitor.ScanViewHelper
import com.google.gson.Gson
import klo.yui.bnm.NativeInteractor

class PackageScanTask3(
    private val rule: Rule
) {

    /**
     * The four notify helpers have the same body, and every caller reaches them through
     * runOnUiThread.
     */
    private fun notifyRuleAdapter(
        adapter: AppListAdapter
    ) {

        adapter.notifyDataSetChanged()
    }

    private fun notifyDeviceAdapter(
        adapter: AppListAdapter
    ) {

        adapter.notifyDataSetChanged()
    }


    /**
     * Only a rule whose ruleaction equals NativeInteractor.str37() swaps the content view for the
     * empty view. Other rules leave both views as they are.
     */
    private fun updateEmptyView(
        rule: Rule
    ) {

        if (
            rule.ruleaction ==
            NativeInteractor.str37()
        ) {

            ScanViewHelper

                .contentView.visibility =
                View.GONE

            AdapterHolder.emptyView?.visibility =
                View.VISIBLE
        }
    }

    private fun notifyScanAdapter(
        adapter: AppListAdapter
    ) {

        adapter.notifyDataSetChanged()
    }

    private fun notifyResultAdapter(
        adapter: AppListAdapter
    ) {

        adapter.notifyDataSetChanged()
    }


    suspend fun run() {

        try {

            val keywordList =
                ArrayList<String>()

            val matchedPackages =
                ArrayList<String>()

            // A null or empty parameter list becomes an empty list, so no keyword exists, nothing
            // can match, and the run ends in the no-match branch that reports the rule. A null
            // addpar1 in a present entry throws instead.
            val addParamList =
                if (
                    !rule.addparmsList.isNullOrEmpty()
                ) {
                    rule.addparmsList!!
                } else {
                    emptyList<AddParamRule>()
                }

            addParamList.forEach { data ->

                keywordList.add(
                    data.addpar1!!.toString()
                )
            }


            val installedPackages =
                PackageInspector
                    .loadCachedPackages(
                        ProtectionController.appContext
                    )

            if (keywordList.isNotEmpty()) {

                // Matching is exact equality on packageName. Keywords "com.a" and "com.b" against
                // user app com.a, system app com.b and user app com.c give ["com.a"], saved as the
                // JSON text ["com.a"].
                installedPackages.forEach { app ->

                    val matchedKeyword =
                        RuleStore.isSystemApp(
                            app
                        ).not() &&
                                keywordList.any { addparam ->

                                    addparam ==
                                            app.packageName
                                }

                    if (matchedKeyword) {

                        // The contains check keeps a package listed more than once in the cache
                        // from being recorded twice.
                        if (
                            app.packageName !in
                            matchedPackages
                        ) {

                            matchedPackages.add(
                                app.packageName
                            )
                        }
                    }
                }

            }

            val globalMatched =
                ScanUtils.matched

            // The shared list is replaced, not appended to, so afterwards it holds only this run's
            // matches.
            globalMatched.clear()

            globalMatched.addAll(
                matchedPackages
            )

            if (
                globalMatched.isNotEmpty()
            ) {

                RuleStore.saveMatched(

                    rule,

                    Gson().toJson(
                        matchedPackages
                    )
                )

            }

            if (
                globalMatched.isNotEmpty()
            ) {

                // In the cache path the items are refilled inside runOnUiThread from a copy. The
                // holder path below fills items on the calling thread and posts only the notify
                // call.
                if (
                    ScanUtils.shouldUseCache()
                ) {

                    val localAdapter =
                        AdapterHolder.adapter

                    if (
                        localAdapter != null &&
                        globalMatched.isNotEmpty()
                    ) {

                        // The shared list is copied here; the items are rebuilt from the copy on
                        // the UI thread.
                        val matched = ArrayList(globalMatched)

                        // A null currentActivity throws here, and the catch block at the end logs
                        // it.
                        AppProtectLauncher.currentActivity!!
                            .runOnUiThread {

                                localAdapter.items.clear()

                                matched.forEach {

                                    if (
                                        !localAdapter.items.contains(
                                            it
                                        )
                                    ) {

                                        localAdapter.items.add(it)
                                    }
                                }

                                notifyDeviceAdapter(
                                    localAdapter
                                )
                            }
                    }

                    // Returning here skips both the holder path and the no-match handling.
                    return
                }

                // Outside the cache path activityHolder must be non-null, otherwise this throws
                // and is caught below.
                val holder =
                    ProtectionController.activityHolder!!

                val localAdapter =
                    holder.adapter

                if (
                    localAdapter != null
                ) {

                    localAdapter.items.clear()

                    globalMatched.forEach {

                        if (
                            !localAdapter.items.contains(
                                it
                            )
                        ) {

                            localAdapter.items.add(it)
                        }
                    }

                    AppProtectLauncher.currentActivity
                        ?.runOnUiThread {

                            notifyResultAdapter(
                                localAdapter
                            )
                        }
                }

                return
            }

            globalMatched.clear()

            if (
                ScanUtils.shouldUseCache()
            ) {

                val localAdapter =
                    AdapterHolder.adapter

                // Items are cleared and the empty view updated only when the adapter still held
                // entries. The notify below runs whenever an adapter exists, and the rule is
                // reported in either case.
                if (
                    localAdapter != null &&
                    localAdapter.items.size != 0
                ) {

                    localAdapter.items.clear()

                    AppProtectLauncher.currentActivity
                        ?.runOnUiThread {

                            updateEmptyView(
                                rule
                            )
                        }
                }

                AdapterHolder.adapter
                    ?.let {

                        AppProtectLauncher.currentActivity
                            ?.runOnUiThread {

                                notifyScanAdapter(
                                    it
                                )
                            }
                    }

                RuleStore.reportRule(

                    rule.ruleid,

                    rule
                )

                return
            }

            val holder =
                ProtectionController.activityHolder!!

            val localAdapter =
                holder.adapter

            // In this path the rule is reported only when the holder has an adapter, so a null
            // adapter leaves the no-match result unreported.
            if (
                localAdapter != null
            ) {

                localAdapter.items.clear()

                AppProtectLauncher.currentActivity
                    ?.runOnUiThread {

                        notifyRuleAdapter(
                            localAdapter
                        )
                    }

                RuleStore.reportRule(

                    rule.ruleid,

                    rule
                )
            }

        } catch (e: Exception) {

            // Exceptions whose message is null produce no log entry.
            e.message?.let {

                SecurityHelper.logError(
                    it,
                    e
                )
            }
        }
    }
}
