package klo.yui.bnm

import app.logging.SecurityHelper
import app.nativeloader.NativeLibLoader

internal object CachedSCTiChekGetter : () -> Int {
    override fun invoke(): Int {
        NativeLibLoader.awaitOrLoad()
        return try {
            NativeInteractor.sCTiChek()
        } catch (e: UnsatisfiedLinkError) {
            logException(NativeInteractor, e, SecurityHelper)
            // Link failure yields 0, so 0 is indistinguishable from a real zero result.
            0
        }
    }
}
