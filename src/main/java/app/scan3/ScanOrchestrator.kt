/*
 * Drives a scan and stores its verdict. runScan clears the shared flagged list, collects app
 * metadata, flags collected apps whose names are in the stored bad set, runs EvictRemovedApps
 * against the good-app store, and returns the apps left after FilterPackagesLambda. scanAndSave
 * takes a bad-name list: apps outside it go to MarkGoodApps, matching apps are passed to
 * SaveBadPackagesLambda, appended to ScanUtils.flaggedApps, and the whole flagged list is saved as
 * JSON through RuleStore. Both share one StoreBundle and run store work on the IO dispatcher.
 */
package app.scan3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.content.Context
import app.model.InstalledAppMetaData
import app.model.Rule
import com.google.gson.Gson
import app.scan.RuleStore
import app.scan.ScanUtils

class ScanOrchestrator(val context: Context) {
    val gson = Gson()
    val storeBundle = StoreBundle()

    suspend fun scanAndSave(list: List<InstalledAppMetaData>, badPackageNames: List<String>
        , respModel: Rule){
        val goodApps = storeBundle.goodApps
        if (badPackageNames.isEmpty()) { // No bad packages: every app is marked good
            withContext(Dispatchers.IO) {
                MarkGoodApps(list, goodApps)()
            }
            return
        }
        val badSet = badPackageNames.toSet()
        val cleanApps = list.filter { !badSet.contains(it.packageName) }
        val badPackages = list.filter { badSet.contains(it.packageName) }

        withContext(Dispatchers.IO) {
            MarkGoodApps(cleanApps, goodApps)()
        }
        // No listed app matched, so there is nothing to save or persist.
        if (badPackages.isEmpty()) return

        val badPackageNames = badPackages.map { it.packageName }.toSet()
        val badPackageStore = storeBundle.badPackages
        withContext(Dispatchers.IO) {
            SaveBadPackagesLambda(badPackageNames, badPackageStore)()
        }

        // Appends to the list runScan cleared, so the saved JSON holds this scan's flags plus
        // these.
        ScanUtils.flaggedApps.addAll(badPackages)

        val sMineListNew: String = gson.toJson(ScanUtils.flaggedApps)
        RuleStore.saveFlaggedApps(respModel, sMineListNew)
    }

    suspend fun runScan(apps: List<InstalledAppMetaData>): List<InstalledAppMetaData> {
        // Clearing first keeps flags from an earlier scan out of this one.
        ScanUtils.flaggedApps.clear()
        val collected = PackageCollector.scanner.collect(context, apps)
        val bads = JsonSetParser.parseSet(
            storeBundle.badPackages.prefs?.getValue("", "app_protectt_i4c_bad_pkg_names")?.toString()
        )
        if (bads.isNotEmpty()) {
            val flagged = collected.filter { bads.contains(it.packageName) }
            if (flagged.isNotEmpty()) {
                ScanUtils.flaggedApps.addAll(flagged)
            }
        }
        val store = storeBundle.goodApps
        withContext(Dispatchers.IO) { EvictRemovedApps(collected, store)() }
        // Filtering runs only when good apps are stored; otherwise every collected app is
        // returned.
        return if (store.loadGoodApps().isEmpty()) collected else withContext(Dispatchers.IO) { FilterPackagesLambda(storeBundle, collected)() }
    }
}
