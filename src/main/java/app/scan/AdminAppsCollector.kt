/*
 * Maps each active device-admin package to the label RuleReporter.classifyPackage gives it,
 * keeping only labels other than "SAFE" and leaving out the host app itself.
 */
package app.scan

import android.app.admin.DevicePolicyManager
import android.content.Context

class AdminAppsCollector(private val context: Context) {

    suspend fun collect(): HashMap<String, String> {
        val hashMap = HashMap<String, String>()

        val dpm = context.getSystemService(
            Context.DEVICE_POLICY_SERVICE
        ) as DevicePolicyManager

        val activeAdmins = dpm.activeAdmins

        // DevicePolicyManager returns null when no admin is active, so both the null and the empty
        // case give back the empty map.
        if (activeAdmins.isNullOrEmpty()) {
            return hashMap
        }

        for (adminApp in activeAdmins) {
            if (context.packageName != adminApp.packageName) {

                val classifyPackage = RuleReporter.classifyPackage(
                    adminApp.packageName
                )

                if (classifyPackage != "SAFE") {
                    hashMap[adminApp.packageName] = classifyPackage
                }
            }
        }

        return hashMap
    }
}
