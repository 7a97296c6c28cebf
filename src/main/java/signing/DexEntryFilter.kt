package signing

import java.util.zip.ZipEntry

/** The APK's file entries (the build-time check then looks at dex, native library and manifest). */
object DexEntryFilter : (ZipEntry) -> Boolean {
    override fun invoke(entry: ZipEntry): Boolean = !entry.isDirectory
}

/** The APK's dex entries, whose times the local-trust check compares. */
object ReauthListener : (ZipEntry) -> Boolean {
    override fun invoke(entry: ZipEntry): Boolean = entry.name.endsWith(".dex")
}
