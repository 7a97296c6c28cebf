package klo.yui.bnm

import app.logging.SecurityHelper
import app.nativeloader.NativeLibLoader

internal object CachedNamek2Getter : () -> String {
    override fun invoke(): String {
        NativeLibLoader.awaitOrLoad()
        return try {
            NativeInteractor.namek2()
        } catch (e: UnsatisfiedLinkError) {
            // A link failure is logged, not rethrown; callers get an empty string.
            logException(NativeInteractor, e, SecurityHelper)
            ""
        }
    }
}
