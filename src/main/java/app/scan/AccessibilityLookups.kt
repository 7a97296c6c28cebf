package app.scan

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** The enabled accessibility services, read on the caller's dispatcher. */
internal class AccessibilityLookup(private val context: Context) :
    suspend (CoroutineScope) -> List<AccessibilityServiceInfo> {

    override suspend fun invoke(scope: CoroutineScope): List<AccessibilityServiceInfo> =
        AccessibilityServicesLoader(context).load()
}

/**
 * The packages holding an enabled accessibility service, each mapped to its service's id; this
 * app's own services are left out.
 */
internal class AccessibilityPackagesLoader(private val context: Context, @Suppress("UNUSED_PARAMETER") unused: Any?) :
    suspend (CoroutineScope) -> HashMap<String, String> {

    override suspend fun invoke(scope: CoroutineScope): HashMap<String, String> {
        val packages = HashMap<String, String>()
        for (info in AccessibilityServicesLoader(context).load()) {
            val packageName = info.resolveInfo?.serviceInfo?.packageName ?: continue
            if (packageName == context.packageName) continue
            packages[packageName] = info.id ?: packageName
        }
        return packages
    }
}
