/*
 * Finds user-installed apps that did not come from Google Play and narrows them into
 * per-permission lists that feed protection rules and their on-screen app lists. buildAppInfoMap
 * scans installed packages, classifies each with getInstallSourceType, isSideloaded and
 * isInstalledBeforeVending, and returns a package-to-description map, which callers store through
 * setPackageMap. Each update*Rule method then takes such a map, keeps the packages matching its
 * rule, writes them into a shared ScanUtils map, rebuilds an adapter's items and saves the result
 * through RuleStore. Adapter notifications and visibility changes are posted to the current
 * activity's UI thread, while the filtering and saving run on the calling thread.
 */
package J5

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.annotation.UiThread
import com.google.gson.Gson
import app.config2.AppProtectLauncher
import app.config2.AppState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import klo.yui.bnm.NativeInteractor
import app.logging.SecurityHelper
import app.model.Rule
import app.monitor.AdapterHolder
import app.monitor.ScanViewHelper
import app.scan.RuleStore
import app.scan.ScanUtils

/**
 * Its own state is only packageMap; the per-rule results live in ScanUtils maps and in adapters
 * held by AdapterHolder, AppState and ScanViewHelper, and each update*Rule call clears its map
 * before refilling it.
 */
object AppBlackListingUtils {

    @JvmField
    var packageMap: HashMap<String, String>? = null

    /**
     * Synchronized on the object, so two scans never overlap. Any exception that escapes the loop
     * discards the partial map and returns null, so callers must handle null as well as an empty
     * map. Apps that getInstallSourceType rates 1 or 3 never get an entry, and since it also
     * returns 1 when its own lookup fails, such an app is skipped too.
     */
    @Synchronized
    fun buildAppInfoMap(context: Context): HashMap<String, String>? {
        try {
            // Only packageName and flags are read from these entries; the same list is searched
            // again below to find each app's installer.
            val apps = context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            val map = HashMap<String, String>()
            for (info in apps) {
                // System apps are skipped
                if (info.flags and ApplicationInfo.FLAG_SYSTEM != 0) continue

                // Only type 2 (some other app installed it) and type 4 (no installer and not under
                // /system or /vendor) produce entries.
                when (getInstallSourceType(context, info.packageName)) {
                    2 -> {
                        // Installed by another app
                        if (isSideloaded(context, info.packageName)) {
                            // The installer name is read again because getInstallSourceType
                            // returns only the type code, not the name.
                            val installingPackage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                context.packageManager.getInstallSourceInfo(info.packageName).installingPackageName
                            } else {
                                @Suppress("DEPRECATION")
                                context.packageManager.getInstallerPackageName(info.packageName)
                            }

                            // Matches by substring, so the first installed app whose name contains
                            // the installer name is taken. If none matches, this entry is skipped.
                            val installer = apps.firstOrNull {
                                it.packageName.contains(installingPackage.toString())
                            } ?: continue
                            // An app installed by a system app is kept only when that installer's
                            // package name contains "installer"; one installed by a non-system app
                            // is always kept. Example: installer com.example.store, not a system
                            // app, gives the value "com.example.store|isSystemApp:false".
                            val isSystemApp = installer.flags and ApplicationInfo.FLAG_SYSTEM != 0
                            if (isSystemApp) {
                                if (installer.packageName.contains("installer")) {
                                    map[info.packageName] = "$installingPackage|isSystemApp:$isSystemApp"
                                }
                            } else {
                                map[info.packageName] = "$installingPackage|isSystemApp:$isSystemApp"
                            }
                        }
                    }
                    4 -> {
                        // 未知来源
                        if (!isInstalledBeforeVending(context, info.packageName) &&
                            isSideloaded(context, info.packageName)
                        ) {
                            val pm = context.packageManager
                            // Both times are PackageInfo.firstInstallTime values in epoch
                            // milliseconds; the stored value is "<app time>|<Play Store time>",
                            // each formatted as yyyy-MM-dd HH:mm:ss.
                            val packageInfo = pm.getPackageInfo(info.packageName, 0)
                            val firstInstallTime = packageInfo.firstInstallTime
                            // Reading the Play Store's package info throws when it is not
                            // installed. That failure skips just this entry.
                            val vendingFirstInstallTime = try {
                                pm.getPackageInfo("com.android.vending", 0).firstInstallTime
                            } catch (e: PackageManager.NameNotFoundException) {
                                continue
                            }
                            map[packageInfo.packageName] = "${formatTime(firstInstallTime)}|${formatTime(vendingFirstInstallTime)}"
                        }
                    }
                }
            }
            // The map may be empty when no app qualifies; it is only returned here, not stored in
            // packageMap.
            return map
        } catch (e: Exception) {
            SecurityHelper.log(
                "AppBlackListingUtils",
                e.toString()
            )
            return null

        }

    }

    /**
     * Uses the device's default locale and time zone. A new SimpleDateFormat per call means no
     * formatter instance is shared between threads. Any failure is logged and gives an empty
     * string.
     */
    fun formatTime(timestamp: Long): String {
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            sdf.format(Date(timestamp))
        } catch (e: Exception) {
            SecurityHelper.log(
                "AppBlackListingUtils",
                e.toString()
            )
            ""
        }
    }

    /** The sideloaded apps found (the package map), as the send-SMS rule reads them. */
    val appBlackList: HashMap<String, String>?
        get() = packageMap

    /**
     * Stores the reference as given, without copying, so later changes to the passed map show
     * through packageMap and appBlackList.
     */
    fun setPackageMap(packageMap: HashMap<String, String>?) {
        this.packageMap = packageMap
    }

    /**
     * True when the app's first install time is at or before the Play Store's, so equal times
     * count as before. Any failure, including either package being absent, gives false, which lets
     * a type 4 app pass this check in buildAppInfoMap.
     */
    fun isInstalledBeforeVending(context: Context, packageName: String): Boolean {
        return try {
            val pm = context.packageManager
            val packageInfo = pm.getPackageInfo(packageName, 0)
            val installTime = packageInfo.firstInstallTime
            val vendingInfo = pm.getPackageInfo("com.android.vending", 0)
            val vendingInstallTime = vendingInfo.firstInstallTime
            installTime <= vendingInstallTime
        } catch (e: Exception) {
            SecurityHelper.log(
                "AppBlackListingUtils",
                "Error: ${e.message}"
            )
            // 如果应用未安装或发生错误，返回 false
            false
        }
    }

    /**
     * The answer depends only on the APK path. Example on Android 11 or later: a sourceDir like
     * /data/app/~~abc==/com.example.a-xyz==/base.apk contains /data/app/~~ and gives true. Only
     * NameNotFoundException is caught; any other exception reaches the caller, which in
     * buildAppInfoMap ends the whole scan with null.
     */
    fun isSideloaded(context: Context, packageName: String): Boolean {
        return try {
            // 获取应用的安装源目录
            val pm = context.packageManager
            val appInfo = pm.getApplicationInfo(packageName, 0)
            val sourceDir = appInfo.sourceDir // 获取应用的 APK 路径

            // 检查是否安装在默认目录
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11+ 使用新的存储路径
                sourceDir.contains("/data/app/~~")
            } else {
                // 旧版本 Android 使用旧的存储路径
                sourceDir.startsWith("/data/app/$packageName")
            }
        } catch (e: PackageManager.NameNotFoundException) {
            SecurityHelper.log(
                "AppBlackListingUtils",
                "${e.message}"
            )
            // 应用未找到
            false
        }
    }


    /**
     * The when checks in order, so an app with any installer never reaches the path checks.
     * Example: installer null with sourceDir /system/app/X/X.apk gives 3, installer null with
     * sourceDir under /data/app gives 4. Any exception gives 1, the same code as a Play install.
     */
    private fun getInstallSourceType(context: Context, packageName: String): Int {
        return try {
            val installerPackage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(packageName)
            }

            // 获取安装源目录
            val appInfo = context.packageManager.getApplicationInfo(packageName, 0)
            val sourceDir = appInfo.sourceDir // APK 的安装路径

            when {
                installerPackage == "com.android.vending" -> 1 // 来自 Google Play
                installerPackage != null -> 2                  // 其他应用安装
                sourceDir.startsWith("/system") || sourceDir.startsWith("/vendor") -> 3 // 系统预装应用
                else -> 4 // 未知来源
            }
        } catch (e: Exception) {
            SecurityHelper.log(
                "AppBlackListingUtils",
                e.toString()
            )
            1
        }
    }

    /**
     * Reads the application context from AppState instead of taking one. Returns the installer
     * name, a real null when the system reports none, and the string "null" only when the lookup
     * throws; the strings built in updateSendSmsRule print both cases as null.
     */
    fun getInstallerPackage(pkgName: String): String? {
        try {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                AppState.getAppContext().packageManager.getInstallSourceInfo(pkgName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                AppState.getAppContext().packageManager.getInstallerPackageName(pkgName)
            }
        } catch (e: Exception) {
            // Falls back to the "null" placeholder below
        }
        return "null"
    }

    /**
     * GET_PERMISSIONS makes requestedPermissions available to the update*Rule filters. A package
     * removed since the map was built gives null, and their mapNotNull drops it.
     */
    fun getPackageInfoOrNull(context: Context, packageName: String): PackageInfo? {
        return try {
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
        } catch (e: PackageManager.NameNotFoundException) {
            SecurityHelper.log(
                "AppBlackListingUtils",
                e.toString()
            )
            null
        }
    }

    /**
     * Clears ScanUtils.noConfirmSmsMap first, so it holds only this run's results. The display and
     * save step sits in finally, so it also runs after an exception in the filter, using whatever
     * entries were added before it. Example: keys a and b where only b requests
     * SEND_SMS_NO_CONFIRMATION leaves the map as {b: appHashMap[b]}.
     */
    fun updateSmsNoConfirmRule(appHashMap: HashMap<String, String>, rule: Rule) {
        ScanUtils.noConfirmSmsMap.clear()
        try {
            appHashMap.keys
                .mapNotNull {
                    getPackageInfoOrNull(
                        AppState.getAppContext(),
                        it
                    )
                }
                .forEach { pkgInfo ->
                    val requestedPermissions = pkgInfo.requestedPermissions ?: return@forEach
                    val requiredPermissions = listOf(
                        "android.permission.SEND_SMS_NO_CONFIRMATION"
                    )
                    // With a one-element list this is true exactly when that permission appears
                    // among the requested ones.
                    val hasAll = requiredPermissions.firstOrNull { requestedPermissions.contains(it) } != null

                    if (hasAll) {
                        // The value is copied unchanged from appHashMap, keyed by the package name
                        // the PackageInfo reports.
                        ScanUtils.noConfirmSmsMap[pkgInfo.packageName] =
                            appHashMap.getValue(pkgInfo.packageName)
                        SecurityHelper.debug("moveMap--护盾",
                            "${pkgInfo.packageName}拥有onfirmation权限")
                    }
                }
        } catch (e: Exception) {
            SecurityHelper.log(
                "AppBlackListingUtils",
                e.message.toString()
            )
        } finally {
            try {
                // Non-empty result: the shown list is rebuilt from the map's keys and the map is
                // saved as JSON with the rule.
                if (ScanUtils.noConfirmSmsMap.isNotEmpty()) {
                    // The adapter chosen depends on whether the scan screen is showing:
                    // AdapterHolder's adapter if so, otherwise the secondary adapter on
                    // AppState.activityHolder.
                    if (ScanUtils.isScanScreenShown()) {
                        val adapter = AdapterHolder.noConfirmAdapter  // 可空类型
                        if (adapter != null && ScanUtils.noConfirmSmsMap.isNotEmpty()) {
                            val keys = ScanUtils.noConfirmSmsMap.keys.toList()
                            // The keys are copied on the calling thread; items are rebuilt and
                            // notifyDataSetChanged is called on the UI thread.
                            // Throws when there is no current activity. The exception is caught by
                            // the surrounding catch, and then the save below is skipped.
                            AppProtectLauncher.getCurrentActivity()!!.runOnUiThread {
                                adapter.items.clear()
                                for (key in keys) {
                                    if (!adapter.items.contains(key)) {
                                        adapter.items.add(key)
                                    }
                                }
                                refreshNoConfirmAdapter(adapter)
                            }
                        }
                    } else {
                        // In this branch the items are rebuilt on the calling thread and only the
                        // notification is posted. activityHolder must be set, otherwise the !!
                        // throws into the catch below and the save is skipped.
                        AppState.activityHolder!!.smsSecondaryAdapter?.let { adapter ->
                            // 清空旧列表
                            adapter.items.clear()

                            // 添加不重复的 packageName
                            for (pkg in ScanUtils.noConfirmSmsMap.keys) {
                                if (!adapter.items.contains(pkg)) {
                                    adapter.items.add(pkg)
                                }
                            }

                            // 刷新 UI
                            AppProtectLauncher.getCurrentActivity()?.runOnUiThread {
                                refreshSecondaryAdapter(adapter)
                            }
                        }
                    }
                    // Gson writes the map as a JSON object from package name to value, which
                    // RuleStore.saveRuleJson stores with the rule.
                    val json = Gson().toJson(ScanUtils.noConfirmSmsMap)
                    RuleStore.saveRuleJson(rule, json)
                    SecurityHelper.debug("moveMap--护盾", "updateSmsNoConfirmRule noConfirmSmsMap = " +
                            "${ScanUtils.noConfirmSmsMap.keys} keys")

                } else {
                    // Empty result: the visible list is emptied, applyRuleVisibilityForSms may
                    // swap the card for the placeholder, and the rule itself is saved without a
                    // JSON list.
                    ScanUtils.noConfirmSmsMap.clear()
                    if (ScanUtils.isScanScreenShown()) {
                        val adapter = AdapterHolder.noConfirmAdapter  // 可空类型
                        // The UI is touched only when the adapter still shows items, so an already
                        // empty list is not refreshed again.
                        if (adapter != null && adapter.items.size != 0) {
                            adapter.items.clear()

                            AppProtectLauncher.getCurrentActivity()!!.runOnUiThread {
                                refreshNoConfirmAdapter(adapter)
                                applyRuleVisibilityForSms(rule)
                            }
                        }
                    }
                    SecurityHelper.debug("moveMap--护盾", "updateSmsNoConfirmRule enableRule == false  predialMap.clear()")
                    // The rule is saved under its ruleid whether or not the scan screen is
                    // showing.
                    RuleStore.saveRule(rule.ruleid, rule)
                }
            } catch (e: Exception) {
                SecurityHelper.log(
                    "AppBlackListingUtils",
                    e.toString()
                )
            }
        }
    }

    /**
     * notifyDataSetChanged has to run on the main thread; every caller posts this through
     * runOnUiThread.
     */
    @UiThread
    fun refreshNoConfirmAdapter(adapter: AppListAdapter) {
        adapter.notifyDataSetChanged()
    }

    @UiThread
    fun refreshSecondaryAdapter(adapter: AppListAdapter) {
        adapter.notifyDataSetChanged()
    }

    /**
     * Changes view visibility, so it is called only from the UI-thread block above. When the
     * rule's action equals NativeInteractor.str37(), the card layout is hidden and the
     * placeholder, if set, is shown; any other action leaves both views as they are.
     */
    fun applyRuleVisibilityForSms(rule: Rule) {
        if (rule.ruleaction == NativeInteractor.str37()) {
            val layout = ScanViewHelper.getCardLayout()
            layout.visibility = View.GONE
            AdapterHolder.placeholderView?.visibility = View.VISIBLE
        }
    }


    /**
     * Same flow as updateSmsNoConfirmRule, with CALL_PHONE as the filter, ScanUtils.callPhoneMap
     * as the result and the call adapters for display.
     */
    fun updateCallPhoneRule(appHashMap: HashMap<String, String>, rule: Rule) {

        ScanUtils.callPhoneMap.clear()

        try {
            appHashMap.keys
                .mapNotNull {
                    getPackageInfoOrNull(
                        AppState.getAppContext(),
                        it
                    )
                }
                .forEach { pkgInfo ->

                    val requestedPermissions = pkgInfo.requestedPermissions ?: return@forEach
                    val requiredPermissions = listOf(
                        "android.permission.CALL_PHONE"
                    )

                    val hasAll = requiredPermissions.firstOrNull { requestedPermissions.contains(it) } != null

                    if (hasAll) {
                        ScanUtils.callPhoneMap[pkgInfo.packageName] = appHashMap.getValue(pkgInfo.packageName)
                        SecurityHelper.debug(
                            AppBlackListingUtils::class.java.simpleName,
                            "${pkgInfo.packageName}拥有robo.call拨号权限"
                        )
                    }
                }
        } catch (e: Exception) {
            SecurityHelper.log(
                "AppBlackListingUtils",
                e.message.toString()
            )

        } finally {
            try {
                if (ScanUtils.callPhoneMap.isNotEmpty()) {
                    if (ScanUtils.isScanScreenShown()) {

                        val adapter = AdapterHolder.callPhoneAdapter
                        if (adapter != null && ScanUtils.callPhoneMap.isNotEmpty()) {
                            val keys = ScanUtils.callPhoneMap.keys.toList()
                            // The keys were copied above, so this block works on a fixed list even
                            // if callPhoneMap is changed before it runs.
                            AppProtectLauncher.getCurrentActivity()!!.runOnUiThread {
                                adapter.items.clear()
                                for (key in keys) {
                                    if (!adapter.items.contains(key)) {
                                        adapter.items.add(key)
                                    }
                                }
                                refreshCallAdapter(adapter)
                            }
                        }
                    } else {
                        // A null callPhoneSecondaryAdapter skips the list update but not the JSON
                        // save below; a null activityHolder throws and skips both.
                        AppState.activityHolder!!.callPhoneSecondaryAdapter?.let { adapter ->
                            // 清空旧列表
                            adapter.items.clear()

                            // 添加不重复的 packageName
                            for (pkg in ScanUtils.callPhoneMap.keys) {
                                if (!adapter.items.contains(pkg)) {
                                    adapter.items.add(pkg)
                                }
                            }

                            // 刷新 UI
                            AppProtectLauncher.getCurrentActivity()?.runOnUiThread {
                                refreshCallPhoneAdapter(adapter)
                            }
                        }
                    }
                    val json = Gson().toJson(ScanUtils.callPhoneMap)
                    RuleStore.saveRuleJson(rule, json)
                    SecurityHelper.debug("moveMap--护盾", "updateCallPhoneRule predialMap = ${ScanUtils.callPhoneMap.keys}")
                } else {
                    // This branch is reached only with an empty map; the rule is saved below
                    // without a JSON list.
                    ScanUtils.callPhoneMap.clear()
                    if (ScanUtils.isScanScreenShown()) {
                        val adapter = AdapterHolder.callPhoneAdapter
                        if (adapter != null && adapter.items.size != 0) {
                            adapter.items.clear()

                            AppProtectLauncher.getCurrentActivity()!!.runOnUiThread {
                                refreshCallAdapter(adapter)
                                applyRuleVisibilityForCall(rule)
                            }
                        }
                    }
                    // Saves the rule under its ruleid whether or not the scan screen is showing.
                    RuleStore.saveRule(rule.ruleid, rule)
                }
            } catch (e: Exception) {
                SecurityHelper.log(
                    "AppBlackListingUtils",
                    e.toString()
                )
            }
        }
    }


    @UiThread
    fun refreshCallAdapter(adapter: AppListAdapter) {
        adapter.notifyDataSetChanged()
    }

    @UiThread
    fun refreshCallPhoneAdapter(adapter: AppListAdapter) {
        adapter.notifyDataSetChanged()
    }

    /**
     * Same check as applyRuleVisibilityForSms: only a rule action equal to
     * NativeInteractor.str37() swaps the card for the placeholder.
     */
    fun applyRuleVisibilityForCall(rule: Rule) {
        if (rule.ruleaction == NativeInteractor.str37()) {
            val layout = ScanViewHelper.getCardLayout()
            layout.visibility = View.GONE
            AdapterHolder.placeholderView?.visibility = View.VISIBLE
        }
    }


    /**
     * Same flow again, filtering on BROADCAST_SMS into ScanUtils.broadcastSmsMap and showing the
     * result in the broadcast adapters.
     */
    fun updateBroadcastSmsRule(appHashMap: HashMap<String, String>, rule: Rule) {

        ScanUtils.broadcastSmsMap.clear()

        try {
            appHashMap.keys
                .mapNotNull {
                    getPackageInfoOrNull(
                        AppState.getAppContext(),
                        it
                    )
                }
                .forEach { pkgInfo ->

                    val requestedPermissions = pkgInfo.requestedPermissions ?: return@forEach
                    val requiredPermissions = listOf(
                        "android.permission.BROADCAST_SMS"
                    )

                    val hasAll = requiredPermissions.firstOrNull { requestedPermissions.contains(it) } != null

                    if (hasAll) {
                        ScanUtils.broadcastSmsMap[pkgInfo.packageName] = appHashMap.getValue(pkgInfo.packageName)
                        SecurityHelper.debug(
                            AppBlackListingUtils::class.java.simpleName,
                            "${pkgInfo.packageName}拥有robo.call拨号权限"
                        )
                    }
                }
        } catch (e: Exception) {
            SecurityHelper.log(
                "AppBlackListingUtils",
                e.message.toString()
            )

        } finally {
            try {
                if (ScanUtils.broadcastSmsMap.isNotEmpty()) {
                    if (ScanUtils.isScanScreenShown()) {

                        val adapter = AdapterHolder.broadcastSmsAdapter
                        if (adapter != null && ScanUtils.broadcastSmsMap.isNotEmpty()) {
                            val keys = ScanUtils.broadcastSmsMap.keys.toList()
                            // Items are cleared and refilled on the UI thread from the copied
                            // keys, and the same contains check keeps duplicates out.
                            AppProtectLauncher.getCurrentActivity()!!.runOnUiThread {
                                adapter.items.clear()
                                for (key in keys) {
                                    if (!adapter.items.contains(key)) {
                                        adapter.items.add(key)
                                    }
                                }
                                refreshBroadcastSmsAdapter(adapter)
                            }
                        }
                    } else {
                        // Uses activityHolder's broadcastAdapter when the scan screen is not
                        // showing; the items change on the calling thread, and only the notify
                        // call is posted.
                        AppState.activityHolder!!.broadcastAdapter?.let { adapter ->
                            // 清空旧列表
                            adapter.items.clear()

                            // 添加不重复的 packageName
                            for (pkg in ScanUtils.broadcastSmsMap.keys) {
                                if (!adapter.items.contains(pkg)) {
                                    adapter.items.add(pkg)
                                }
                            }

                            // 刷新 UI
                            AppProtectLauncher.getCurrentActivity()?.runOnUiThread {
                                refreshBroadcastAdapter(adapter)
                            }
                        }
                    }

                    // Saved only in the non-empty branch; an empty result saves the rule without
                    // JSON instead.
                    val json = Gson().toJson(ScanUtils.broadcastSmsMap)
                    RuleStore.saveRuleJson(rule, json)
                    SecurityHelper.debug("moveMap--护盾",
                        "updateBroadcastSmsRule broadcastSmsMap = " +
                            "${ScanUtils.broadcastSmsMap.keys.toString()} keys")
                } else {
                    ScanUtils.broadcastSmsMap.clear()
                    if (ScanUtils.isScanScreenShown()) {

                        val adapter = AdapterHolder.broadcastSmsAdapter
                        if (adapter != null && adapter.items.size != 0) {
                            adapter.items.clear()

                            // Refresh and visibility change run together on the UI thread, after
                            // the items were cleared on the calling thread.
                            AppProtectLauncher.getCurrentActivity()!!.runOnUiThread {
                                refreshBroadcastSmsAdapter(adapter)
                                applyRuleVisibilityForBroadcast(rule)
                            }
                        }

                    }
                    RuleStore.saveRule(rule.ruleid, rule)
                }
            } catch (e: Exception) {
                SecurityHelper.log(
                    "AppBlackListingUtils",
                    e.toString()
                )
            }
        }
    }


    @UiThread
    fun refreshBroadcastAdapter(adapter: AppListAdapter) {
        adapter.notifyDataSetChanged()
    }

    @UiThread
    fun refreshBroadcastSmsAdapter(adapter: AppListAdapter) {
        adapter.notifyDataSetChanged()
    }


    /**
     * Hides the card and shows the placeholder only when the rule's action equals
     * NativeInteractor.str37().
     */
    fun applyRuleVisibilityForBroadcast(rule: Rule) {
        if (rule.ruleaction == NativeInteractor.str37()) {
            val layout = ScanViewHelper.getCardLayout()
            layout.visibility = View.GONE
            AdapterHolder.placeholderView?.visibility = View.VISIBLE
        }
    }


    /**
     * Fills ScanUtils.getSendSmsMap() from two sources: packages in the rule's add parameters that
     * also appear in ScanUtils.getSmsKeys(), and apps from appHashMap that are installed and
     * request SEND_SMS. The second source assigns without checking existing keys, so it replaces
     * any entry the first source made for the same package.
     */
    fun updateSendSmsRule(appHashMap: HashMap<String, String>, rule: Rule) {

        ScanUtils.getSendSmsMap().clear()

        try {
            val addParams = mutableListOf<String>()

            // Entries whose addpar1 is null or "-" are ignored; example: addpar1 values a, "-" and
            // b give addParams [a, b].
            rule.addparmsList?.forEach { addParam ->
                val pkg = addParam.addpar1
                if (pkg != null && pkg != "-") {
                    addParams.add(pkg)
                }
            }
            // Step 1: Resolve package info for every package in the map
            val ruleSmsSet = appHashMap.keys
                .mapNotNull {
                    getPackageInfoOrNull(
                        AppState.getAppContext(),
                        it
                    )
                }
            // Only packages that appear in this installed-package list are checked for SEND_SMS
            // below.
            val filteredPackagesByRule = ScanUtils.getInstalledPackageNames(
                AppState.getAppContext()
            )

            SecurityHelper.debug("护盾-power", "filterPackagesByRule $filteredPackagesByRule")

            val willBlockPackages = mutableListOf<PackageInfo>()

            ruleSmsSet.forEach { packageInfo ->
                if (packageInfo.packageName in filteredPackagesByRule) {
                    willBlockPackages.add(packageInfo)
                }
            }

            // intersect returns a set in addParams' order without duplicates; example: addParams
            // [a, b] with sms keys {b, c} gives {b}.
            val addSmsKeys = addParams.intersect(ScanUtils.getSmsKeys().toSet())

            if (addSmsKeys.isNotEmpty()) {
                addSmsKeys.forEach {
                    if (!ScanUtils.getSendSmsMap().containsKey(it)) {
                        val installPkg = getInstallerPackage(it)

                        // Address data is fetched only when RuleStore.isAddressEnabled();
                        // otherwise that field stays empty.
                        var data = ""
                        if (RuleStore.isAddressEnabled()) {
                            data = RuleStore.getAddressInfo(AppState.getAppContext(), it).toString()
                        }

                        val packageList = addParams.toList().toString()
                        // The value has the form |installer#data#list|; example: installer null,
                        // address disabled and addParams [a, b] give "|null##[a, b]|".
                        ScanUtils.getSendSmsMap()[it] = "|${installPkg ?: "null"}#$data#$packageList|"
                    }
                }
            }

            // Step 2: Filter by exact SEND_SMS permission
            willBlockPackages.forEach { pkgInfo ->
                val requestedPermissions = pkgInfo.requestedPermissions ?: return@forEach
                val requiredPermissions = listOf("android.permission.SEND_SMS")
                val hasAll = requiredPermissions.firstOrNull { requestedPermissions.contains(it) } != null

                if (hasAll) {
                    val data = if (RuleStore.isAddressEnabled()) {
                        RuleStore.getAddressInfo(AppState.getAppContext(),
                            pkgInfo.packageName).toString()
                    } else {
                        ""
                    }

                    val installerPkg = getInstallerPackage(pkgInfo.packageName)
                    // The value is |installer#appValue#data| when address data exists, otherwise
                    // |installer#appValue|. Example: installer com.example.store, app value
                    // "com.example.store|isSystemApp:false" and no address data give
                    // "|com.example.store#com.example.store|isSystemApp:false|".
                    if (data != "") {
                        ScanUtils.getSendSmsMap()[pkgInfo.packageName] = "|$installerPkg#${appHashMap.getValue(pkgInfo.packageName)}#$data|"
                    } else {
                        ScanUtils.getSendSmsMap()[pkgInfo.packageName] = "|$installerPkg#${appHashMap.getValue(pkgInfo.packageName)}|"
                    }
                    SecurityHelper.debug("护盾-power", "${pkgInfo.packageName}拥有robo.call拨号权限 data $data")
                }
            }
        } catch (e: Exception) {
            SecurityHelper.log(
                "AppBlackListingUtils",
                e.message.toString()
            )
        } finally {
            try {
                if (ScanUtils.getSendSmsMap().isNotEmpty()) {
                    if (ScanUtils.isScanScreenShown()) {

                        // This rule uses ScanViewHelper.getBlockList() on the scan screen and the
                        // scanner's sendSmsSecondaryAdapter otherwise, instead of the
                        // AdapterHolder and activityHolder adapters the other rules use.
                        val blockListAdapter = ScanViewHelper.getBlockList()
                        if (blockListAdapter != null && ScanUtils.getSendSmsMap().isNotEmpty()) {
                            val keys = ScanUtils.getSendSmsMap().keys.toList()
                            AppProtectLauncher.getCurrentActivity()!!.runOnUiThread {
                                blockListAdapter.items.clear()
                                for (key in keys) {
                                    if (!blockListAdapter.items.contains(key)) {
                                        blockListAdapter.items.add(key)
                                    }
                                }
                                refreshSendSmsAdapter(blockListAdapter)
                            }
                        }
                    } else {
                        // AppState.getScanner() must be non-null here; otherwise the exception
                        // goes to the catch below and both the JSON and the add-parameter saves
                        // are skipped.
                        AppState.getScanner()!!.sendSmsSecondaryAdapter?.let { adapter ->
                            // 清空旧列表
                            adapter.items.clear()

                            // 添加不重复的 packageName
                            for (pkg in ScanUtils.getSendSmsMap().keys) {
                                if (!adapter.items.contains(pkg)) {
                                    adapter.items.add(pkg)
                                }
                            }

                            // 刷新 UI
                            AppProtectLauncher.getCurrentActivity()?.runOnUiThread {
                                refreshSendSmsSecondaryAdapter(adapter)
                            }
                        }
                    }
                    SecurityHelper.debug("护盾-power",
                        "updateSms注册的总计白名单与数目 = ${ScanUtils.getSendSmsMap().keys} " +
                                "size = ${ScanUtils.getSendSmsMap().keys.size}")

                    if (ScanUtils.getSendSmsMap().keys.size != 0) {
                        val json = Gson().toJson(ScanUtils.getSendSmsMap())
                        RuleStore.saveRuleJson(rule, json)
                    }
                    // When ScanUtils.hasAddParams() is true, every key in the send map, SEND_SMS
                    // apps included, is saved as the rule's add parameters.
                    if (ScanUtils.hasAddParams()) {
                        if (ScanUtils.getSendSmsMap().isNotEmpty()) {
                            RuleStore.saveAddParams(rule.ruleid, ArrayList(ScanUtils.getSendSmsMap().keys))
                        }
                    }
                } else {

                    ScanUtils.getSendSmsMap().clear()
                    if (ScanUtils.isScanScreenShown()) {

                        val blockListAdapter = ScanViewHelper.getBlockList()
                        if (blockListAdapter != null && blockListAdapter.items.size != 0) {
                            blockListAdapter.items.clear()

                            // Refresh and visibility change are posted together; the items were
                            // already cleared on the calling thread.
                            AppProtectLauncher.getCurrentActivity()!!.runOnUiThread {
                                refreshSendSmsAdapter(blockListAdapter)
                                applyRuleVisibilityForSendSms(rule)
                            }
                        }

                    }
                    // The rule is saved without a JSON list because nothing matched.
                    RuleStore.saveRule(rule.ruleid, rule)
                }
            } catch (e: Exception) {
                SecurityHelper.log(
                    "AppBlackListingUtils",
                    e.toString()
                )
            }
        }
    }


    @UiThread
    fun refreshSendSmsAdapter(adapter: AppListAdapter) {
        adapter.notifyDataSetChanged()
    }

    @UiThread
    fun refreshSendSmsSecondaryAdapter(adapter: AppListAdapter) {
        adapter.notifyDataSetChanged()
    }

    /**
     * Only a rule action equal to NativeInteractor.str37() hides the card and shows the
     * placeholder, if one is set.
     */
    fun applyRuleVisibilityForSendSms(rule: Rule) {
        if (rule.ruleaction == NativeInteractor.str37()) {
            val layout = ScanViewHelper.getCardLayout()
            layout.visibility = View.GONE
            AdapterHolder.placeholderView?.visibility = View.VISIBLE
        }
    }

}
