/*
 * Scans installed packages against a rule list stored as JSON in shared preferences, flags the
 * ones that match, updates the result adapters and reports them. There are two paths.
 * verifySignatures hashes each package's signing certificate and classifies it into the companion
 * lists, which scanAndReportRule matches after its IO block. checkAppHashes hashes each package's
 * APK file into packageSigHashes, which finishInstalledScan matches once scanInstalledApps has run
 * its IO work. Hashes are cached per package in three preference files, keyed by the absolute
 * value of the package name's hashCode. The companion lists and maps are shared by all instances,
 * and each scan path clears its own inputs before it runs.
 */
package app.scan2

import kotlinx.coroutines.Dispatchers
import app.config.PreferenceStore as AppPrefs
import app.config.HashUtil as HashCalculator
import app.config2.AppProtectLauncher
import app.config2.AppState
import app.config2.ProtectionController
import app.model.AddParamRule as AddParam
import app.model.AppHashes
import app.model.Rule
import app.monitor.ScanScreen
import app.monitor.ScanViewHelper
import app.scan.RuleStore
import app.scan.ScanUtils
import app.logging.SecurityHelper
import J5.AppListAdapter
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import android.view.View
import com.google.gson.Gson
import klo.yui.bnm.NativeInteractor
import kotlinx.coroutines.withContext
import java.io.File
import java.security.MessageDigest

class AppScanner(context: Context) {

    /**
     * Caches the signing-certificate hash of each package under its hashCode key, so
     * verifySignatures computes it only once per package.
     */
    val appPrefs: SharedPreferences =
            context.getSharedPreferences("enc-app-pref", Context.MODE_PRIVATE)
    /**
     * Stores, per package key, the highest rule paramid the package was last checked against and
     * found unlisted, so classifyPackage can skip it until the rule set changes.
     */
    val scanPrefs: SharedPreferences =
            context.getSharedPreferences("enc-scan-pref", Context.MODE_PRIVATE)
    /**
     * Holds AppHashes JSON per package key: the file hash together with the lastUpdateTime it was
     * computed for.
     */
    val baseHashPrefs: SharedPreferences =
            context.getSharedPreferences(
                    "enc-base-hash-pref",
                    Context.MODE_PRIVATE,
            )
    /**
     * Package name to file hash, only for packages whose hash equals an active hash rule; filled
     * by recordPackageHash and read by finishInstalledScan.
     */
    val packageSigHashes = HashMap<String, String>()
    /**
     * Re-entry guards: while a scan of either kind is in progress, a second call to the same entry
     * point returns at once.
     */
    var firstScanRunning = false
    var secondScanRunning = false


    
    companion object{
        var scanStatus:String = "0"
        var signatureTag:String = "Y-S"
        var cachedRules: List<AddParam> = emptyList()

        /**
         * Signature-path results from classifyPackage: packages whose signature hash is listed,
         * and packages whose name is listed while their signature is not.
         */
        val pendingPackageNames = ArrayList<String>()
        val pendingNames = ArrayList<String>()
        /**
         * Package name to signing hash for the entries in pendingPackageNames; also passed as the
         * detail map when rule-one results are shown.
         */
        val packageHashes = HashMap<String, String>()
        /**
         * Last flagged results for each path, reused as the adapter contents and the reported
         * list.
         */
        val flaggedRuleOneNames = ArrayList<String>()
        val flaggedRuleTwoNames = ArrayList<String>()
        val globalPrefs: SharedPreferences =
             ProtectionController.appContext.getSharedPreferences("enc-ifc-pref", Context.MODE_PRIVATE)
        /**
         * Hashes only the first signer of the APK contents with SHA-256 and joins the digest bytes
         * through ByteHexFormatter. It returns "" when signingInfo is absent or has no signers,
         * and a null info throws at once.
         */
        fun computeSignatureHash(info: PackageInfo?): String {
            val sigs = info!!.signingInfo?.apkContentsSigners ?: return ""
            return if (sigs.isNotEmpty()) {
                val sig = sigs[0]
                val digest = MessageDigest.getInstance("SHA-256")
                digest.digest(sig.toByteArray()).joinToString("", transform = ByteHexFormatter)
            } else { "" }
        }
        /**
         * Parses the rule list only while the cache is empty, so a non-empty list is read from
         * preferences once per process. A missing key yields an empty list, and it is read again
         * on the next call.
         */
        fun loadCachedRules(): List<AddParam> {
            if (cachedRules.isEmpty()) {
                cachedRules = globalPrefs.getString("5640d07617222445b2", null)
                    ?.let { Gson().fromJson<List<AddParam>>(it, AddParamListType().type)!! }
                    ?: emptyList()
            }
            return cachedRules
        }

        /**
         * Swaps the alert card for the empty-state view, but only for rules whose ruleaction
         * equals the value from NativeInteractor.str37().
         */
        private fun hideAlertView(rule: Rule) {
            if (rule.ruleaction == NativeInteractor.str37()) {
                ScanViewHelper.getCardLayout().visibility = View.GONE
                ScanScreen.emptyStateView?.visibility = View.VISIBLE
            }
        }

        /**
         * Pushes the flagged names into one of two adapters and notifies RuleStore. The disabled
         * adapter is used while the scan screen is shown, and the enabled one otherwise. The
         * adapter lists are rebuilt from scratch, so duplicates in flaggedNames appear once. Any
         * exception is logged and not rethrown.
         */
        fun showHarmfulAlert(rule: Rule, flaggedNames: ArrayList<String>,
            enabledAdapter: AppListAdapter?, disabledAdapter: AppListAdapter?, detailedMap: HashMap<String, String>) {
            try {
                if (flaggedNames.isNotEmpty()) {
                    if (ScanUtils.isScanScreenShown()) {
                        if (disabledAdapter != null && flaggedNames.isNotEmpty()) {
                            val names = ArrayList(flaggedNames)
                            // The names are copied here; the items are rebuilt and
                            // notifyDataSetChanged is called on the current activity's UI thread.
                            AppProtectLauncher.getCurrentActivity()!!.runOnUiThread {
                                disabledAdapter.items.clear()
                                for (s in names) {
                                    if (!disabledAdapter.items.contains(s)) disabledAdapter.items.add(s)
                                }
                                disabledAdapter.notifyDataSetChanged()
                            }
                        }
                    } else {
                        if (enabledAdapter != null) {
                            // Unlike the other branch, these items change on the calling thread,
                            // and only the notification is posted to the UI thread.
                            enabledAdapter.items.clear()
                            for (s in flaggedNames) {
                                if (!enabledAdapter.items.contains(s)) enabledAdapter.items.add(s)
                            }
                            AppProtectLauncher.getCurrentActivity()?.runOnUiThread {
                                enabledAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                    // The payload is both collections' toString output joined by "|-|", for
                    // example "[a.b.c]|-|{a.b.c=hash}".
                    RuleStore.onAppsFlagged(rule,"$flaggedNames|-|$detailedMap")
                } else {
                    when {
                        // With nothing flagged, the shared result list for this rule id is emptied
                        // so stale names are not shown or reported again.
                        rule.ruleid == 1081 -> flaggedRuleOneNames.clear()
                        rule.ruleid == 1082 -> flaggedRuleTwoNames.clear()
                    }
                    // The adapter is only cleared and the card hidden when it still shows entries.
                    if (ScanUtils.isScanScreenShown() && disabledAdapter != null && disabledAdapter.items.size != 0) {
                        disabledAdapter.items.clear()
                        AppProtectLauncher.getCurrentActivity()!!.runOnUiThread {
                            disabledAdapter.notifyDataSetChanged()
                            hideAlertView(rule)
                        }
                    }
                    RuleStore.onNoAppsFlagged(rule.ruleid,rule)
                }
            } catch (e: Exception) {
                SecurityHelper.log("M_AppScan", "showAlertOfHarmfull error$e")
            }
        }
    }

    /**
     * Any exception or cancellation during the IO stage still reaches finishInstalledScan through
     * finally, so results are always evaluated and shown.
     */
    suspend fun scanInstalledApps(rule: Rule, context: Context) {
        if (firstScanRunning) return
        firstScanRunning = true
        try {
            // Starting from an empty map keeps packages from an earlier run from being flagged
            // again.
            packageSigHashes.clear()
            withContext(Dispatchers.IO) { providerLoadCoroutine(context, this@AppScanner, rule) }
        } finally {
            finishInstalledScan(rule, context)
        }
    }

    /**
     * Turns packageSigHashes into the rule-two result list and hands it to showHarmfulAlert and,
     * when reporting is on, to RuleStore. The running flag is cleared at the end.
     */
    private suspend fun finishInstalledScan(rule: Rule, context: Context) {

        flaggedRuleTwoNames.clear()

        // Only active rules count; addpar2 carries the hash a package must equal.
        val approvedSigs = loadCachedRules().filter { it.isactive == true }
            .map { it.addpar2 }.distinct()

        // Packages whose file hash is listed in the active rules
        val riskyPackages = packageSigHashes.keys.filter { pkg ->
            pkg.isNotEmpty() && approvedSigs.isNotEmpty() &&
                    packageSigHashes[pkg]?.let { sig ->
                        sig.trim().length == 64 && sig in approvedSigs
                    } == true
        }
        // distinct plus the contains check keep each package once, even though the list was
        // cleared just above.
        for (pkg in riskyPackages.distinct()) {
            if (!flaggedRuleTwoNames.contains(pkg)) {
                flaggedRuleTwoNames.add(pkg)
            }
        }

        // Builds a "hash|installer" entry for every package in packageSigHashes, flagged or not. A
        // null installer becomes the text "null" through toString.
        val detailedMap = HashMap<String, String>()
        for (pkg in packageSigHashes.keys) {
            val sig = packageSigHashes[pkg]
            // getInstallSourceInfo exists from API 30 (R); older releases use the deprecated
            // getInstallerPackageName.
            val source = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(pkg).installingPackageName
            } else {
                context.packageManager.getInstallerPackageName(pkg)
            }.toString()
            detailedMap[pkg] = "$sig|$source"
        }

        showHarmfulAlert(rule, flaggedRuleTwoNames,
            AppState.resultScreen?.hashAppsAdapter, ScanScreen.hashListAdapter, detailedMap)

        if (ScanUtils.isReportingEnabled() && flaggedRuleTwoNames.isNotEmpty()) {
            RuleStore.reportFlaggedApps(rule.ruleid,flaggedRuleTwoNames)
        }

        firstScanRunning = false
    }

    /**
     * Signature path: runs ScanCore on the IO dispatcher, then in finally matches what
     * classifyPackage collected against the active rules and shows and reports the result.
     */
    suspend fun scanAndReportRule(rule: Rule) {
        if (secondScanRunning) return
        secondScanRunning = true
        try {
            // Both pending lists are cleared before the run, so results come only from this scan.
            // packageHashes is not cleared, but it is only read for names in pendingPackageNames.
            pendingNames.clear()
            pendingPackageNames.clear()
            withContext(Dispatchers.IO, ScanCore(this))
        } finally {
            flaggedRuleOneNames.clear()
            val matchedNames = ArrayList<String>()
            val activeRules = loadCachedRules().filter { it.isactive == true }
            val listedNames = activeRules.map { it.addpar1 }.distinct()
            val listedSigs = activeRules.map { it.addpar2 }.distinct()

            // Packages whose name or signature is listed in the active rules
            for (name in pendingNames) {
                // A name counts when it is listed as addpar1 of an active rule.
                if (name.isNotEmpty() && listedNames.isNotEmpty() && listedNames.contains(name)) {
                    matchedNames.add(name)
                }
            }
            // A name counts when its stored signing hash is 64 characters after trimming and is
            // listed as addpar2.
            for (name in pendingPackageNames) {
                if (name.isNotEmpty() && listedSigs.isNotEmpty()) {
                    val sig = packageHashes[name]
                    if (sig != null && sig.trim().length == 64 && listedSigs.contains(sig)) {
                        matchedNames.add(name)
                    }
                }
            }
            for (name in matchedNames.distinct()) {
                if (!flaggedRuleOneNames.contains(name)) {
                    flaggedRuleOneNames.add(name)
                }
            }

            showHarmfulAlert(rule, flaggedRuleOneNames,
                AppState.resultScreen?.signatureAppsAdapter, ScanScreen.signatureListAdapter, packageHashes)
            if (ScanUtils.isReportingEnabled() && flaggedRuleOneNames.isNotEmpty()) {
                RuleStore.reportFlaggedApps(rule.ruleid,flaggedRuleOneNames)
            }
            // The flag is reset last, so a concurrent call stays blocked until the results have
            // been published.
            secondScanRunning = false
        }
    }

    /**
     * File-hash path: for every installed package it gets a file hash, either from baseHashPrefs
     * when lastUpdateTime is unchanged or by recomputing it from sourceDir. The hash is then
     * passed to recordPackageHash against the active rules with hashflag 2. Packages with no cache
     * entry are hashed only when they are not system apps and their installer is not in the rule's
     * addpar1 list. Errors stop the loop and are logged.
     */
    fun checkAppHashes(
            context: Context,
            rule: Rule,
            installedApps: List<PackageInfo>,
    ) {
        try {
            val approvedList: List<AddParam> = loadCachedRules()

            if (approvedList.isNotEmpty()) {
                val addPars = rule.addparmsList?.map { it.addpar1 }
                val activeList: List<AddParam> = approvedList.filter { it.isactive == true }

                val distinctParams: List<AddParam> =
                        activeList.distinctBy { it.paramid }.sortedWith(HashParamComparator())
                val hashParams: List<AddParam> = distinctParams.filter { it.hashflag == 2 }

                if (hashParams.isNotEmpty()) {
                    context.packageManager
                    val appPrefAll = baseHashPrefs.all
                    val gson = Gson()

                    for (app in installedApps) {
                        // The cache key is the absolute value of the name's hashCode. For example,
                        // a hashCode of -42 gives the key "42". Int.MIN_VALUE stays negative under
                        // Math.abs.
                        val rawHash = Math.abs(app.packageName.hashCode()).toString()

                        val isInCache = appPrefAll.keys.contains(rawHash)

                        if (isInCache) {
                            val record =
                                    gson.fromJson(
                                            appPrefAll[rawHash].toString(),
                                            AppHashes::class.java
                                    )

                            // A cached hash is trusted only while lastUpdateTime matches the
                            // stored appVersion, so an update of the package forces a new file
                            // hash.
                            if (app.lastUpdateTime.toString() == record.appVersion) {
                                recordPackageHash(
                                        app.packageName,
                                        record.appHashThree!!,
                                        hashParams as ArrayList<AddParam>
                                )
                            } else {
                                // Version changed  re-compute hash
                                val fileHashes =
                                        HashCalculator.computeHashes(
                                                File(app.applicationInfo!!.sourceDir),
                                                listOf(NativeInteractor.hashThree)
                                        )
                                val newHash = fileHashes[NativeInteractor.hashThree]

                                // An empty or missing hash is neither cached nor recorded, so the
                                // package is hashed again on the next scan.
                                if (app.packageName.length > 0 &&
                                                newHash != null &&
                                                newHash.length != 0
                                ) {
                                    val entry =
                                            AppHashes().apply {
                                                appHashThree = newHash
                                                appVersion = app.lastUpdateTime.toString()
                                            }
                                    val json = Gson().toJson(entry)
                                    baseHashPrefs.edit().putString(rawHash, json).apply()
                                    recordPackageHash(
                                            app.packageName,
                                            newHash,
                                            hashParams as ArrayList<AddParam>,
                                    )
                                }
                            }
                        } else if ((app.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) == 0) {
                            val installerPackage =
                                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                                context.packageManager.getInstallSourceInfo(
                                                                app.packageName
                                                        )
                                                        .installingPackageName
                                            } else {
                                                context.packageManager.getInstallerPackageName(
                                                        app.packageName
                                                )
                                            }
                                            .toString())

                            // Packages whose installer is listed in the rule's addparms are never
                            // hashed or cached here.
                            val whitelisted =
                                    addPars != null &&
                                            addPars.isNotEmpty() &&
                                            addPars.contains(installerPackage)

                            if (!whitelisted) {
                                val fileHashes =
                                        HashCalculator.computeHashes(
                                                File(app.applicationInfo!!.sourceDir),
                                                listOf(NativeInteractor.hashThree)
                                        )
                                val newHash = fileHashes[NativeInteractor.hashThree]

                                if (app.packageName.length > 0 &&
                                                newHash != null &&
                                                newHash.length != 0
                                ) {
                                    val entry =
                                            AppHashes().apply {
                                                appHashThree = newHash
                                                appVersion = app.lastUpdateTime.toString()
                                            }
                                    val json = Gson().toJson(entry)
                                    baseHashPrefs.edit().putString(rawHash, json).apply()
                                    recordPackageHash(
                                            app.packageName,
                                            newHash,
                                            hashParams as ArrayList<AddParam>,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            SecurityHelper.log("M_AppScan", e.toString())
        }
    }

    /**
     * Records the package under the first hash rule whose addpar2 equals appHash. It returns after
     * that first match whether or not the package passes the checks. The checks are a 64-character
     * hash and a name longer than three characters that is not the text "null".
     */
    fun recordPackageHash(packageName: String, appHash: String, hashParams: ArrayList<AddParam>) {
        try {
            if (hashParams.isNotEmpty()) {
                for (ap in hashParams) {
                    if (ap.addpar2 == appHash) {
                        val isValid =
                                appHash.trim().length == 64 &&
                                        packageName.length > 0 &&
                                        packageName != "null" &&
                                        packageName.length > 3
                        if (isValid) {
                            packageSigHashes[packageName] = appHash
                        }
                        return
                    }
                }
            }
        } catch (e: Exception) {
            SecurityHelper.log("M_AppScan", e.toString())
        }
    }

    /**
     * Sorts one package into the companion lists by comparing its signing hash and name with the
     * rules. A package that matches neither is recorded in scanPrefs with the highest paramid, so
     * later scans skip it until a rule with a larger id appears.
     */
    fun classifyPackage(
        packageName: String,
        signatureHash: String,
        sortedRules: List<AddParam>
    ) {
        try {
            if (sortedRules.isNotEmpty()) {
                // Finds the largest paramid. For example, ids 3, 7 and 5 give 7; with 7 stored,
                // the package is skipped, and adding rule 9 makes it checked again.
                var maxId: Int? = null
                val ruleIterator = sortedRules.iterator()
                if (ruleIterator.hasNext()) {
                    maxId = ruleIterator.next().paramid
                    while (ruleIterator.hasNext()) {
                        val current = ruleIterator.next().paramid
                        if (maxId!! < current!!) maxId = current
                    }
                }

                val cachedSignatures = scanPrefs.all
                val packageKey = Math.abs(packageName.hashCode()).toString()

                // The stored value was written with putInt, so toString().toInt() turns it back
                // into the same number for the comparison.
                if (cachedSignatures.keys.contains(packageKey) &&
                    cachedSignatures[packageKey].toString().toInt() == maxId
                ) {
                    return
                }

                val currentSigPresentInRules =
                    sortedRules.isNotEmpty() && sortedRules.any { it.addpar2 == signatureHash }
                val packageNamePresentInRules =
                    sortedRules.isNotEmpty() && sortedRules.any { it.addpar1 == packageName }

                when {
                    // The order of the branches matters: a signature match wins even when the name
                    // is listed too, and only a package that matches neither is recorded as
                    // checked.
                    currentSigPresentInRules -> {
                        // Signature matches a rule entry: remember the package and its hash
                        val validSig =
                            signatureHash.trim().length == 64 &&
                                    packageName.length > 0 &&
                                    packageName != "null" &&
                                    packageName.length > 3
                        if (validSig) {
                            pendingPackageNames.add(packageName)
                            packageHashes[packageName] = signatureHash
                        }
                    }
                    !packageNamePresentInRules -> {
                        // Neither signature nor package name is listed: remember the highest rule id checked
                        scanPrefs.edit().putInt(packageKey, maxId!!).apply()
                    }
                    else -> {
                        // Package name is known but signature doesn't match  potential risk
                        if (packageName.length > 0 && packageName != "null" && packageName.length > 3) {
                            // Names that fail the length or "null" checks are dropped without
                            // being recorded, so they are checked again next time.
                            pendingNames.add(packageName)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            SecurityHelper.log("M_AppScan", e.toString())
        }
    }

    /**
     * Signature path entry: it gets each package's signing hash, from appPrefs when cached or by
     * computing it for non-system apps, and passes it to classifyPackage. The rules passed are
     * active only, de-duplicated by paramid and ordered by SignatureParamComparator.
     */
    fun verifySignatures(installedApps: List<PackageInfo>) {
        try {
                AppPrefs.instance?.let { it.read(0, "app_protectt_Ifc_Pid").toString().toInt() }
                val rules = loadCachedRules()
                if (rules.isNotEmpty()) {
                    val sortedRules: List<AddParam> =
                            rules
                                    .filter { it.isactive == true }
                                    .distinctBy { it.paramid }
                                    .sortedWith(SignatureParamComparator())
                    val cachedPrefs = appPrefs.all
                    for (app in installedApps) {
                        val rawKey = Math.abs(app.packageName.hashCode()).toString()
                        // A cached hash is used even for system apps and is never recomputed, even
                        // after an update.
                        if (cachedPrefs.keys.contains(rawKey)) {
                            classifyPackage(
                                app.packageName,
                                cachedPrefs[rawKey].toString(),
                                sortedRules
                            )
                        } else if ((app.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) == 0) {
                            val sigHash = computeSignatureHash(app)
                            // An empty hash, for example from missing signingInfo, is neither
                            // cached nor classified.
                            if (app.packageName.length > 0 && sigHash.length > 0) {
                                appPrefs.edit().putString(rawKey, sigHash).apply()
                                classifyPackage(app.packageName, sigHash, sortedRules)
                            }
                        }
                    }
                }
        } catch (e: Exception) {
            SecurityHelper.logError("M_AppScan", e.toString(), e)
        }
    }
}
