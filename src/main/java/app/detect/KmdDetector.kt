/*
 * Scans installed packages for markers read from NativeInteractor: manifest theme entry names,
 * application class-name suffixes, version-name substrings and component class-name prefixes.
 * loadInstalledPackages supplies the candidates. checkManifestTheme (through readThemeName) and
 * detectPackage each return a description for a hit or null, and getAppLabel names the hit.
 * detectPackage scores its signals using hasVersionKeyword and findSuspiciousComponent, which
 * relies on startsWithKnownPrefix. The package-level checks log exceptions and return null rather
 * than throwing.
 */
package app.detect

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ServiceInfo
import android.os.Build
import app.config.PackageInspector
import app.logging.SecurityHelper
import app.model.Rule
import klo.yui.bnm.NativeInteractor
import org.xmlpull.v1.XmlPullParser
import java.util.Locale

object KmdDetector {
    /**
     * Marker values are read once, when the object is first initialized. the1 and the2 are the
     * theme entry names that readThemeName compares against.
     */
    val the1 = NativeInteractor.the1

    val the2 = NativeInteractor.the2
    /**
     * These are class-name suffixes that detectPackage tests against the application class.
     */
    val namek = NativeInteractor.namek
    val nameK2 = NativeInteractor.namek2
    /**
     * These are substrings searched for in the lowercased versionName by hasVersionKeyword.
     */
    val spd = NativeInteractor.spd
    val hdd = NativeInteractor.hdd
    val ptd = NativeInteractor.ptd
    val mfd = NativeInteractor.mfd
    val mod = NativeInteractor.mod
    /**
     * kSpace serves as class-name prefixes in startsWithKnownPrefix and as exact package names
     * that findSuspiciousComponent skips.
     */
    val kSpace = NativeInteractor.kSpaceWrapper


    /**
     * Falls back to the package name when the lookup fails, so callers always get a non-null
     * label.
     */
    fun getAppLabel(pm: PackageManager, pkg: String): String {
        return try {
            val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pm.getApplicationInfo(pkg, PackageManager.ApplicationInfoFlags.of(0))
            } else {
                @Suppress("DEPRECATION")
                pm.getApplicationInfo(pkg, 0)
            }
            pm.getApplicationLabel(info).toString()
        } catch (e: Exception) {
            SecurityHelper.instance.log("KMDClass", e.toString())
            pkg
        }
    }

    /**
     * An exception from the package cache is logged and becomes an empty list, so callers find
     * nothing to scan.
     */
    suspend fun loadInstalledPackages(context: Context): List<PackageInfo> {
        try {
            val packages = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PackageInspector.loadCachedPackages(context)
            } else {
                @Suppress("DEPRECATION")
                PackageInspector.loadCachedPackages(context)
            }
            return packages
        } catch (e: Exception) {
            SecurityHelper.instance.log("KMDClass", e.toString())
            return emptyList()
        }
    }

    /**
     * Returns a description of the first class name that starts with a kSpace prefix, checking the
     * application class, then activities, providers, receivers and services. The component arrays
     * are filled only if the PackageInfo was fetched with the matching GET_ flags.
     */
    fun findSuspiciousComponent(info: PackageInfo, pkg: String): String? {
        // A package whose name equals a kSpace entry is never reported here.
        for (prefix in kSpace) if (pkg == prefix) return null

        val appClassName = info.applicationInfo?.className ?: ""
        if (appClassName.isNotEmpty()) {
            if (startsWithKnownPrefix(appClassName)) {
                return "application class: $appClassName"
            }
        }
        info.activities?.forEach { activity: ActivityInfo ->
            if (startsWithKnownPrefix(activity.name)) {
                return "activity: ${activity.name}"
            }
        }
        info.providers?.forEach { provider: ProviderInfo ->
            if (startsWithKnownPrefix(provider.name)) {
                return "provider: ${provider.name}"
            }
        }
        info.receivers?.forEach { receiver: ActivityInfo ->
            if (startsWithKnownPrefix(receiver.name)) {
                return "receiver: ${receiver.name}"
            }
        }
        info.services?.forEach { service: ServiceInfo ->
            if (startsWithKnownPrefix(service.name)) {
                return "service: ${service.name}"
            }
        }
        return null
    }

    /**
     * Adds up a score from the signals and returns the detail of the last match once the score
     * reaches 4, otherwise null. Example: a versionName keyword alone scores 3 and returns null; a
     * component hit on top brings the score to 7 and returns the component description.
     */
    fun detectPackage(pm: PackageManager, pkg: String): String? {
        return try {
            val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The component flags are needed so that findSuspiciousComponent sees the
                // activities, services, receivers and providers.
                pm.getPackageInfo(pkg, PackageManager.PackageInfoFlags.of(
                    (PackageManager.GET_ACTIVITIES.toLong()
                            or PackageManager.GET_SERVICES.toLong()
                            or PackageManager.GET_RECEIVERS.toLong()
                            or PackageManager.GET_PROVIDERS.toLong())))
            } else {
                @Suppress("DEPRECATION")
                pm.getPackageInfo(
                    pkg,
                    PackageManager.GET_ACTIVITIES
                            or PackageManager.GET_SERVICES
                            or PackageManager.GET_RECEIVERS
                            or PackageManager.GET_PROVIDERS
                )
            }

            val className = info.applicationInfo?.className ?: ""
            var detail = ""
            var score = 0

            // A suffix match scores 4, which is enough to report on its own.
            if (className.endsWith(namek) || className.endsWith(nameK2)) {
                detail = "Direct $className Present"
                score += 4
            }

            val versionName = info.versionName ?: ""
            // If the suffix also matched, this detail overwrites it and is returned with a score
            // of 7.
            if (hasVersionKeyword(versionName)) {
                detail = "$spd versionName: $versionName"
                score += 3
            }

            if (score >= 4) return detail


            val componentResult = findSuspiciousComponent(info, pkg)
            if (componentResult != null) {
                detail = componentResult
                score += 4
            }

            // A component hit alone scores 4 and is reported.
            if (score >= 4) detail else null
        } catch (e: Exception) {
            SecurityHelper.instance.log("KMDClass", e.toString())
            null
        }
    }

    /**
     * Returns at once. The job runs on the IO dispatcher in GlobalScope, so no caller's lifecycle
     * cancels it.
     */
    fun launchRuleScan(context: Context, rule: Rule) {
        GlobalScope.launch(Dispatchers.IO, block = RuleScanJob(rule, context))
    }

    fun startsWithKnownPrefix(name: String): Boolean {
        for (prefix in kSpace) {
            if (name.startsWith(prefix)) return true
        }
        return false
    }

    /**
     * Walks the package's compiled AndroidManifest.xml and checks the theme attribute on every
     * start tag, not only on application. The first attribute that resolves to the1 or the2 ends
     * the walk.
     */
    fun readThemeName(pm: PackageManager, pkg: String): String? {
        return try {
            val res = pm.getResourcesForApplication(pkg)
            val xml = res.assets.openXmlResourceParser("AndroidManifest.xml")
            var result: String? = null
            try {
                var event = xml.eventType
                while (event != XmlPullParser.END_DOCUMENT && result == null) {
                    if (event == XmlPullParser.START_TAG) {
                        for (i in 0 until xml.attributeCount) {
                            if (xml.getAttributeName(i) == "theme") {
                                val value = xml.getAttributeValue(i)
                                // Only values that parse as an integer after a leading @ is
                                // dropped are resolved as resource ids; any other value is
                                // ignored.
                                val resId = value?.removePrefix("@")?.toIntOrNull()
                                if (resId != null) {
                                    val entry = try {
                                        res.getResourceEntryName(resId)
                                    } catch (e: Exception) {
                                        // An id that the target's resources cannot name moves on
                                        // to the next attribute instead of aborting the walk.
                                        continue
                                    }
                                    if (entry == the1 || entry == "@style/$the1") {
                                        result = the1
                                        // The break leaves the attribute loop, and the non-null
                                        // result then stops the while loop.
                                        break
                                    }
                                    if (entry == the2 || entry == "@style/$the2") {
                                        result = the2
                                        break
                                    }
                                }
                            }
                        }
                    }
                    event = xml.next()
                }
            } finally {
                // The parser is closed in finally, so it is released even when a resource lookup
                // throws.
                xml.close()
            }
            result
        } catch (e: Exception) {
            SecurityHelper.instance.log("KMDClass", e.toString())
            null
        }
    }

    /**
     * A null result means that neither theme was found or the manifest could not be read.
     */
    fun checkManifestTheme(pm: PackageManager, pkg: String): String? {
        return try {
            val theme = readThemeName(pm, pkg)
            if (theme == the1) "application declares ${NativeInteractor.the1}"
            else if (theme == the2) "application declares ${NativeInteractor.the2}"
            else null
        } catch (e: Exception) {
            SecurityHelper.instance.log("KMDClass", e.toString())
            null
        }
    }

    /**
     * Only the version is lowercased, while the markers are compared as stored. An empty version
     * never matches.
     */
    fun hasVersionKeyword(version: String): Boolean {
        if (version.isEmpty()) return false
        val lower = version.lowercase(Locale.ROOT)
        return lower.contains(spd) || lower.contains(hdd) ||
                lower.contains(ptd) || lower.contains(mfd) || lower.contains(mod)
    }
}
