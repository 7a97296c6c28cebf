package klo.yui.bnm

import app.logging.SecurityHelper
import app.nativeloader.NativeLibLoader

/**
 * Returns the native mod value, or an empty string if linking fails.
 */
internal object CachedModGetter : () -> String {
    override fun invoke(): String {
        NativeLibLoader.awaitOrLoad()
        return try {
            NativeInteractor.mod()
        } catch (e: UnsatisfiedLinkError) {
            logException(NativeInteractor, e, SecurityHelper)
            ""
        }
    }
}
