package app.config

import android.os.Build

object PrimaryAbiProvider : () -> String {
    override fun invoke(): String {
        // SUPPORTED_ABIS is in preference order. An empty array yields "unknown".
        return Build.SUPPORTED_ABIS.firstOrNull() ?: "unknown"
    }
}
