package klo.yui.bnm

import app.logging.SecurityHelper
import app.nativeloader.NativeLibLoader

internal object CachedLAppProGetter : () -> String {
    override fun invoke(): String {
        NativeLibLoader.awaitOrLoad()
        return try {
            // Returns libAppPro from native code, or an empty string on link failure.
            NativeInteractor.libAppPro()
        } catch (e: UnsatisfiedLinkError) {
            logException(NativeInteractor, e, SecurityHelper)
            ""
        }
    }
}
