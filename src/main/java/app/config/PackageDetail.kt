package app.config

import android.content.pm.PackageInfo
import android.graphics.drawable.Drawable

/**
 * As a data class, equals and hashCode cover all five constructor fields.
 */
internal data class PackageDetail(
    val packageName: String,
    val appIcon: Drawable,
    val packageInfo: PackageInfo,
    val signature: String,
    val appName: String) {
}
