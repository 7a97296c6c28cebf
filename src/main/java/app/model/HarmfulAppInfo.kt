/*
 * Data class pairing a nullable app name with a nullable package name.
 */
package app.model

data class HarmfulAppInfo(
    val appName: String?,
    val packageName: String?,
)
