package klo.yui.bnm

import app.logging.SecurityHelper
import app.nativeloader.NativeLibLoader

/**
 * Supplies NativeInteractor.fileEnd(); an empty string when the native method is unlinked.
 */
internal object CachedFileNameEndGetter : () -> String {
    override fun invoke(): String {
        NativeLibLoader.awaitOrLoad()
        return try {
            NativeInteractor.fileEnd()
        } catch (e: UnsatisfiedLinkError) {
            logException(NativeInteractor, e, SecurityHelper)
            ""
        }
    }
}
