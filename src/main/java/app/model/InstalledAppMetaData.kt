/*
 * Identifies an installed app by its name, package, base APK hash and optional signature.
 */
package app.model

data class InstalledAppMetaData(
    val appName: String,
    val packageName: String,
    val baseApkHash: String,
    val signature: String?
) {
    /**
     * Mixes all four fields with multiplier 31, and a null signature contributes 0.
     */
    override fun hashCode(): Int {
        var result = appName.hashCode()
        result = 31 * result + packageName.hashCode()
        result = 31 * result + baseApkHash.hashCode()
        result = 31 * result + (signature?.hashCode() ?: 0)
        return result
    }
}
