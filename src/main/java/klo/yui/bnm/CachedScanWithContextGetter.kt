package klo.yui.bnm

import app.logging.SecurityHelper
import app.nativeloader.NativeLibLoader

internal object CachedScanWithContextGetter : () -> String {
    override fun invoke(): String {
        // The library must be loaded before the JNI call or it throws UnsatisfiedLinkError.
        NativeLibLoader.awaitOrLoad()
        return try {
            NativeInteractor.scanWithContext()
        } catch (e: UnsatisfiedLinkError) {
            logException(NativeInteractor, e, SecurityHelper)
            ""
        }
    }
}
