/*
 * Attaches a click listener to each list row that opens a system settings screen chosen by the
 * row's permission type. Accessibility and device admin rows open their settings pages only while
 * ScanUtils.isProtectionActive() is false. They go through startActivitySafely, which starts the
 * intent if it resolves and otherwise opens the app's details page. Any other type opens the app
 * details page directly. Every launch uses AppProtectLauncher.currentActivity, and when that is
 * null the click does nothing.
 */
package J5

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.config2.AppProtectLauncher
import app.logging.SecurityHelper
import model.AppDetails
import app.scan.ScanUtils

/**
 * Handles click events for app list items.
 */
class AppClickHandler {
        /**
         * Binds the click handler to the view holder's item view.
         */
        fun bind(holder: AppViewHolder, details: AppDetails) {
                holder.itemView.setOnClickListener { v ->
                        val pkg = details.appPackageName ?: return@setOnClickListener
                        // The strings here are compared with what AppInfoBuilder stored from the
                        // permission mapper; any other value, null included, takes the else
                        // branch.
                        when (details.typeOfPermission) {
                                "isAnyInstalledAppHaveAccessibilityPermission" -> {
                                        // While protection is active, clicking this row does
                                        // nothing.
                                        if (!ScanUtils.isProtectionActive()) {
                                                val intent =
                                                        Intent("android.settings.ACCESSIBILITY_SETTINGS")
                                                // If no activity handles this action, the helper
                                                // opens pkg's details page instead.
                                                startActivitySafely(intent, pkg)
                                        }
                                }

                                "isAdminPermissionEnable" -> {
                                        if (!ScanUtils.isProtectionActive()) {
                                                // This names the system Settings device admin screen
                                                // by explicit component; where no such activity
                                                // exists, resolveActivity returns null and the
                                                // fallback runs.
                                                val intent =
                                                        Intent()
                                                                .setComponent(
                                                                        ComponentName(
                                                                                "com.android.settings",
                                                                                "com.android.settings.DeviceAdminSettings",
                                                                        ),
                                                                )
                                                startActivitySafely(intent, pkg)
                                        }
                                }

                                else -> {
                                        // This runs whatever the protection state is, and the
                                        // activity is read at click time.
                                        val activity = AppProtectLauncher.currentActivity
                                        activity?.let {
                                                // A URI of the form package:<pkg> makes the details
                                                // action open that one app's info page.
                                                val intent =
                                                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                                                .setData(Uri.fromParts("package", pkg, null))
                                                it.startActivity(intent)
                                        }
                                }
                        }
                }
        }


        /**
         * Starts [intent] if it can be resolved, otherwise opens the app details settings of [packageName].
         */
        private fun startActivitySafely(
                intent: Intent,
                packageName: String,
        ) {
                // Any exception from resolving or launching is logged and swallowed, so it never
                // escapes the click listener.
                try {
                        // The activity is read at call time; if none is current, neither the
                        // intent nor the fallback starts.
                        AppProtectLauncher.currentActivity?.let { activity ->
                                if (intent.resolveActivity(activity.packageManager) != null) {
                                        activity.startActivity(intent)
                                } else {
                                        // currentActivity is read again for the fallback, which
                                        // targets the same package's details page.
                                        AppProtectLauncher.currentActivity?.let { a ->
                                                val fallbackIntent =
                                                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                                                .setData(
                                                                        Uri.fromParts(
                                                                                "package",
                                                                                packageName,
                                                                                null,
                                                                                ),
                                                                )
                                                a.startActivity(fallbackIntent)
                                        }
                                }
                        }
                } catch (e: Exception) {
                        // The log uses the "ClickHandler" tag with the exception text and the
                        // exception itself.
                        SecurityHelper.log("ClickHandler", e.toString(), e)
                }
        }
}
