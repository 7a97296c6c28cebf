package klo.yui.bnm

import app.logging.SecurityHelper
import app.nativeloader.NativeLibLoader

internal object CachedThe2Getter : () -> String {
    override fun invoke(): String {
        NativeLibLoader.awaitOrLoad()
        return try {
            NativeInteractor.the2()
        } catch (e: UnsatisfiedLinkError) {
            // Swallowed after logging so callers receive an empty string instead of a crash.
            logException(NativeInteractor, e, SecurityHelper)
            ""
        }
    }
}
