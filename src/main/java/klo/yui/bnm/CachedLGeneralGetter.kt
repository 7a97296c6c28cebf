package klo.yui.bnm

import app.logging.SecurityHelper
import app.nativeloader.NativeLibLoader

internal object CachedLGeneralGetter : () -> String {
    override fun invoke(): String {
        NativeLibLoader.awaitOrLoad()
        return try {
            NativeInteractor.libGeneral()
        } catch (e: UnsatisfiedLinkError) {
            // Logged and swallowed; libGeneral callers get an empty string instead of an error.
            logException(NativeInteractor, e, SecurityHelper)
            ""
        }
    }
}
