/*
 * Scans the host app for one rule in a fixed order. It first splits the rule's extra parameters
 * into two lists, then runs path checks on the app's ApplicationInfo, then runs an asset scan. The
 * addpar2 values feed AppPathCheck and the addpar1 values feed AssetScanTask, so addParamCheck
 * must run first. The lists are never cleared, so a second scan call appends the same values
 * again.
 */
package app.scan

import android.content.Context
import android.content.pm.ApplicationInfo
import app.model.Rule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PackageScanTask2(
    private val rule: Rule,
    private val context: Context
) {

    private val addpar1List = ArrayList<String>()
    private val addpar2List = ArrayList<String>()
    private lateinit var applicationInfo: ApplicationInfo

    suspend fun scan() {
        addParamCheck()
        getAppInfo()
        checkAssetFiles()
    }

    // Collects the rule's extra parameters, skipping "-" placeholders
    private fun addParamCheck() {
        rule.addparmsList?.let { parms ->
            for (parm in parms) {
                val addpar1 = parm.addpar1
                if (addpar1 != null && addpar1 != "-") {
                    addpar1List.add(addpar1)
                }
                val addpar2 = parm.addpar2
                if (addpar2 != null && addpar2 != "-") {
                    addpar2List.add(addpar2)
                }
            }
        }
    }

    private suspend fun getAppInfo() {
        val packageName = context.applicationContext.packageName
        // The !! throws if the package info carries no ApplicationInfo.
        applicationInfo = context.applicationContext.packageManager
            .getPackageInfo(packageName, 0).applicationInfo!!
        
        val applicationInfo1 = context.applicationContext.applicationInfo
        // There are two path checks on the IO dispatcher: one on the PackageManager copy and one
        // on the context's own ApplicationInfo.
        withContext(Dispatchers.IO) { AppPathCheck(applicationInfo, context, rule, addpar2List).run() }
        withContext(Dispatchers.IO) { AppPathCheck(applicationInfo1!!, context, rule, addpar2List).run() }
    }

    private suspend fun checkAssetFiles() {
        withContext(Dispatchers.IO) { AssetScanTask(context, rule, addpar1List).scan() }
    }
}
