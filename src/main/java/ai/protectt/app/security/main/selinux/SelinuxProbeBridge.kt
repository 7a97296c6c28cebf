package ai.protectt.app.security.main.selinux

import nativeloader.NativeLoader

/**
 * Carries the SELinux probe from the app zygote to the service: the zygote's preload stores the
 * native snapshot in [preloadData], and the isolated SEService started from that zygote hands it
 * out.
 */
object SelinuxProbeBridge {

    /** The KEY=value snapshot (or failure report) taken during preload; null until then. */
    @Volatile
    @JvmStatic
    var preloadData: String? = null

    /** Runs the native probe and returns its KEY=value lines. */
    @JvmStatic
    fun readSnapshot(): String {
        NativeLoader.awaitOrLoad()
        return nativeReadSnapshot()
    }

    @JvmStatic
    private external fun nativeReadSnapshot(): String
}
