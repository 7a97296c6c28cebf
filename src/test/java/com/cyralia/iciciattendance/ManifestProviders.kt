package com.cyralia.iciciattendance

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Creates the content providers the manifest declares (highest initOrder first), as the platform
 * does when it starts the app's process; Robolectric leaves that out. Among them is Firebase's init
 * provider, which LoginActivity's FirebaseMessaging call needs.
 */
object ManifestProviders {
    fun install() {
        val app = RuntimeEnvironment.getApplication()
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers ?: return
        for (info in providers.sortedByDescending { it.initOrder }) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
        }
    }
}
