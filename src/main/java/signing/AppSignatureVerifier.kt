/*
 * Checks the installed APK's integrity by comparing zip entry timestamps and signing-certificate
 * hashes. getSignatureHashes reads the package's signing certificates through PackageManager and
 * turns each one into a colon-separated SHA-512 hex string via hashSignature. checkApkBuildTime
 * scans dex, lib/ and manifest entries for changes after a given build time, and on a hash
 * mismatch logs and calls ProcessKiller.triggerCrash. runLocalTrustCheck runs verifyDexTimestamps
 * in the background, which passes a rule in RuleStore when all filtered entries share one
 * timestamp and otherwise reports a violation.
 */
package signing

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.util.Log
import app.config.ProcessKiller
import app.config2.AppProtectLauncher
import app.config2.AppState
import app.logging.ApkIntegrityChecker
import app.logging.SecurityHelper
import app.model.Rule
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.scan.RuleStore
import app.scan.ScanUtils

class AppSignatureVerifier {

    companion object {
        @JvmStatic
        fun getSignatureHashes(pm: PackageManager, packageName: String): ArrayList<String?>? {
            return try {
                val packageInfo =
                    pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                val result: ArrayList<String?>?
                if (packageInfo?.signingInfo == null) {
                    null
                } else if (packageInfo.signingInfo!!.hasMultipleSigners()) {
                    result = ArrayList<String?>()
                    for (signature in packageInfo.signingInfo!!.apkContentsSigners) {
                        val hash: String? = hashSignature(signature)
                        result.add(hash)
                    }
                    result
                } else {
                    result = ArrayList<String?>()
                    for (signature in packageInfo.signingInfo!!.signingCertificateHistory) {
                        val hash: String? = hashSignature(signature)
                        result.add(hash)
                    }
                    result
                }
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }

        @JvmStatic
        fun hashSignature(signature: Signature): String? {
            val cert: ByteArray = signature.toByteArray()
            return try {
                val md: MessageDigest = MessageDigest.getInstance("SHA-512")
                md.update(cert)
                val digest: ByteArray = md.digest()
                val stringBuilder = StringBuilder()
                var first = true
                for (i in digest) {
                    if (first) {
                        first = false
                    } else {
                        stringBuilder.append(":")
                    }
                    // Masking with 0xff turns a negative byte such as -1 into 255, so toHexString
                    // gives "ff" rather than "ffffffff".
                    val unsigned: Int = i.toInt() and 0xff
                    val hex: String = Integer.toHexString(unsigned)
                    // Values below 16 produce a single hex digit, so a leading zero keeps every
                    // pair two characters wide.
                    if (hex.length == 1) {
                        stringBuilder.append("0")
                    }
                    stringBuilder.append(Integer.toHexString(unsigned))
                }
                stringBuilder.toString()
            } catch (e: NoSuchAlgorithmException) {
                null
            }
        }

        private fun showRuleMessage(rule: Rule) {
            ApkIntegrityChecker.showAlertDialog("" + rule.title, "" + rule.msg)
        }
    }

    /**
     * An empty buildTimeString skips the check entirely. The scan runs on a GlobalScope IO
     * coroutine, so this method returns before any entry is read, and failures inside are only
     * logged.
     */
    fun checkApkBuildTime(context: Context, buildTimeString: String) {
        try {
            if (buildTimeString.length == 0) {
                return
            }
            // Compare dex, native library and manifest entries of the APK against the build time
            val apk = File(context.applicationInfo.sourceDir)
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    ZipFile(apk).use { zip ->
                        val entries: Sequence<ZipEntry> = zip.entries().asSequence()
                        entries.filter(DexEntryFilter)
                            .forEach { entry ->
                                val name: String = entry.getName()
                                // Zip entry modification times are converted to epoch
                                // milliseconds, so they compare directly with the parsed build
                                // date's time.
                                val dexChanged: Long = entry.lastModifiedTime.toMillis()
                                if (name.endsWith(".dex")
                                    || name.startsWith("lib/")
                                    || name.contains("AndroidManifest")
                                ) {
                                    // The build time must match yyyy-MM-dd HH:mm:ss in the default
                                    // locale. It is parsed again for each matching entry, and a
                                    // parse failure throws to the inner catch, which logs it and
                                    // ends the scan.
                                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                                    val date = simpleDateFormat.parse(buildTimeString)
                                    // Only an entry stamped later than the build time, even by one
                                    // second, leads to the signature comparison.
                                    if (date != null && dexChanged > date.time) {
                                        val rule2 = ScanUtils.getTrustedSignatures()

                                        val appSignatures = getSignatureHashes(
                                            AppState.getProtectionController().appContext.packageManager,
                                            AppState.getProtectionController().appContext.packageName
                                        )
                                        // Only the first hash is compared. The trusted value is
                                        // searched with contains, so the fingerprint matches
                                        // wherever it appears in that text.
                                        val sign1: String? = appSignatures!![0]
                                        val apkfingerprint = "$sign1"
                                        // An empty trusted list is handled like a mismatch and
                                        // also ends the process.
                                        if (rule2.length == 0) {
                                            Log.e("detcetorp".reversed().toString(), "830-e".reversed().toString())
                                            ProcessKiller.triggerCrash()
                                        } else if (!rule2.contains(apkfingerprint)) {
                                            Log.e("detcetorp".reversed().toString(), "830-e".reversed().toString())
                                            ProcessKiller.triggerCrash()
                                        }
                                    }
                                }
                            }
                    }
                } catch (e: Exception) {
                    SecurityHelper.log("AppSignature", e.toString())
                }
            }
        } catch (e: Exception) {
            SecurityHelper.log("AppSignature", e.toString())
        }
    }

    /**
     * Synchronized on this instance, so overlapping background calls from runLocalTrustCheck run
     * one at a time.
     */
    @Synchronized
    fun verifyDexTimestamps(apk: File, rule: Rule, latestEntry: String?) {
        var fixedTimestamp = 0L
        var timestampsAreFixed = true
        // These sentinel values stay unchanged only when no entry differs, and in that case they
        // are never used.
        var latestDexChange = Long.MIN_VALUE
        var latestName: String? = ""
        var latestDexTime: String? = ""
        try {
            ZipFile(apk).use { zip ->
                val entries: Sequence<ZipEntry> = zip.entries().asSequence()
                entries.filter(ReauthListener)
                    .forEachIndexed { index, entry ->
                        val name: String = entry.getName()
                        val dexChanged: Long = entry.lastModifiedTime.toMillis()
                        // The first filtered entry's time becomes the reference. Each later entry
                        // with a different time clears timestampsAreFixed and overwrites the
                        // latest* fields, so they end up describing the last differing entry, not
                        // the newest one.
                        if (index == 0) {
                            fixedTimestamp = dexChanged
                        } else if (dexChanged != fixedTimestamp) {
                            timestampsAreFixed = false
                            latestDexTime = entry.lastModifiedTime.toString()
                            latestDexChange = dexChanged
                            latestName = name
                        }
                    }
            }
            // With zero or one filtered entry nothing can differ, so the rule is marked passed.
            if (timestampsAreFixed) {
                RuleStore.markPassed(rule.ruleid, rule)
            } else {
                // The ticket joins name, millis, the FileTime text and the reference millis with
                // '#', for example "classes2.dex#2000#<time>#1000". latestEntry is appended when
                // it is non-null.
                var ticket =
                    "$latestName#$latestDexChange#$latestDexTime#$fixedTimestamp"
                if (latestEntry != null) {
                    ticket += "#$latestEntry"
                }
                val finalTicket = ticket
                // The source of this check is always "Dex", so the violation is reported
                if ("Dex" == "Dex") {
                    // Device info follows the ticket after a '|' separator.
                    RuleStore.reportViolation(
                        rule,
                        finalTicket + "|" + ScanUtils.getDeviceInfo(AppState.getProtectionController().appContext)
                    )
                } else {
                    val activity: Activity? = AppProtectLauncher.getCurrentActivity()
                    activity!!.runOnUiThread { showRuleMessage(rule) }
                }
            }
        } catch (e: Exception) {
            // Zip or reporting failures are only logged, so the rule is then neither passed nor
            // reported.
            SecurityHelper.log("AppSignature", e.toString())
        }
    }

    /**
     * Returns at once and checks the APK at applicationInfo.sourceDir on an IO coroutine, passing
     * localTrust as the ticket suffix.
     */
    fun runLocalTrustCheck(rule: Rule, localTrust: String) {
        GlobalScope.launch(Dispatchers.IO) {
            verifyDexTimestamps(
                File(AppState.getProtectionController().appContext.applicationInfo.sourceDir),
                rule,
                localTrust
            )
        }
    }
}
