package klo.yui.bnm

import app.logging.SecurityHelper
import app.nativeloader.NativeLibLoader

internal object CachedSpath1Getter : () -> String {
    override fun invoke(): String {
        NativeLibLoader.awaitOrLoad()
        return try {
            NativeInteractor.spath1()
        } catch (e: UnsatisfiedLinkError) {
            // Empty string on link failure; other native errors are not caught here.
            logException(NativeInteractor, e, SecurityHelper)
            ""
        }
    }
}
