package klo.yui.bnm

import app.logging.SecurityHelper
import app.nativeloader.NativeLibLoader

internal object CachedM2StrGetter : () -> String {
    override fun invoke(): String {
        NativeLibLoader.awaitOrLoad()
        return try {
            // Unlike getM1Str, this returns a single string; empty on link failure.
            NativeInteractor.getM2Str()
        } catch (e: UnsatisfiedLinkError) {
            logException(NativeInteractor, e, SecurityHelper)
            ""
        }
    }
}
