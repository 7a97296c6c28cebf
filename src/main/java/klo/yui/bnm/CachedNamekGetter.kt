package klo.yui.bnm

import app.logging.SecurityHelper
import app.nativeloader.NativeLibLoader

internal object CachedNamekGetter : () -> String {
    override fun invoke(): String {
        // Must complete first; calling the native method unloaded throws UnsatisfiedLinkError.
        NativeLibLoader.awaitOrLoad()
        return try {
            NativeInteractor.namek()
        } catch (e: UnsatisfiedLinkError) {
            logException(NativeInteractor, e, SecurityHelper)
            ""
        }
    }
}
