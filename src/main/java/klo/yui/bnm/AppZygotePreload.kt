/*
 * Android calls doPreload in the app zygote, which gathers a key=value SELinux probe snapshot and
 * stores it in SelinuxProbeBridge.preloadData. It does nothing when the config metadata flag is
 * explicitly false. Otherwise a uid mismatch, a blank native snapshot or any thrown error is
 * replaced by a fallback report from buildFailureReport, in which every field reads 0 or
 * unavailable.
 */
package klo.yui.bnm

import ai.protectt.app.security.main.selinux.SelinuxProbeBridge
import android.app.ZygotePreload
import android.content.pm.ApplicationInfo
import android.system.Os

class AppZygotePreload : ZygotePreload{
    /**
     * Escapes backslash, newline, carriage return and tab so the reason stays on its single report
     * line; for example, x followed by a real newline and y becomes the text x\ny.
     */
    fun String.escapeString(): String {
        val escaped = StringBuilder(this.length)
        for (character in this) {
            when (character) {
                '\\' -> escaped.append("\\\\")
                '\n' -> escaped.append("\\n")
                '\r' -> escaped.append("\\r")
                '\t' -> escaped.append("\\t")
                else -> escaped.append(character)
            }
        }
        return escaped.toString()
    }

    fun buildFailureReport(reason: String): String {
        val escapedReason = reason.escapeString()
        return "AVAILABLE=0\n" +
            "PROBE_ATTEMPTED=0\n" +
            "CONTROLS_PASSED=0\n" +
            "RESULTS_STABLE=0\n" +
            "DOMAIN_VALID=unavailable\n" +
            "FILE_VALID=unavailable\n" +
            "M_DOMAIN_VALID=unavailable\n" +
            "M_FILE_VALID=unavailable\n" +
            "L_FILE_VALID=unavailable\n" +
            "X_FILE_VALID=unavailable\n" +
            "X_DATA_VALID=unavailable\n" +
            "FAILURE_REASON=${escapedReason}\n" +
            "NOTE=Kotlin fallback: ${escapedReason}\n"
    }

    fun isConfigDisabled(info: ApplicationInfo): Boolean {
        // Absent metadata or an absent key both count as enabled; only an explicit false value
        // turns the preload off.
        val metaData = info.metaData ?: return false
        if (!metaData.containsKey("ai.protectt.app.runtime.module.cfg")) {
            return false
        }
        return !metaData.getBoolean("ai.protectt.app.runtime.module.cfg", false)
    }

    override fun doPreload(appInfo: ApplicationInfo) {
        if (isConfigDisabled(appInfo)) {
            return
        }

        val snapshot = try {
            val callerUid = Os.getuid()
            if (callerUid != appInfo.uid) {
                buildFailureReport("UID mismatch: $callerUid != ${appInfo.uid}")
            } else {
                val nativeSnapshot = SelinuxProbeBridge.readSnapshot()
                if (nativeSnapshot.isBlank()) {
                    buildFailureReport("Native snapshot was empty")
                } else {
                    nativeSnapshot
                }
            }
        } catch (throwable: Throwable) {
            // Catching Throwable means preloadData is still set to a report when the native call
            // or the uid check fails.
            buildFailureReport(throwable.message ?: "Preload failed with unknown error")
        }

        SelinuxProbeBridge.preloadData = snapshot
    }
}
