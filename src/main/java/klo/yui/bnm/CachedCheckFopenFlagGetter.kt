package klo.yui.bnm

import app.logging.SecurityHelper
import app.nativeloader.NativeLibLoader

internal object CachedCheckFopenFlagGetter : () -> String {
    override fun invoke(): String {
        NativeLibLoader.awaitOrLoad()
        return try {
            NativeInteractor.fopn()
        } catch (e: UnsatisfiedLinkError) {
            // Falls back to "G" rather than empty; callers see it when linking fails.
            logException(NativeInteractor, e, SecurityHelper)
            "G"
        }
    }
}
