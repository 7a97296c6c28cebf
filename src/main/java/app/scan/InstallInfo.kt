/*
 * Holds an app's installer name, which may be null, and a list of untyped install details.
 */
package app.scan

data class InstallInfo(
    val installer: String?,
    val installDetails: ArrayList<Any?>
)
