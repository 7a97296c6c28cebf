package klo.yui.bnm

import app.logging.SecurityHelper
import app.nativeloader.NativeLibLoader

/**
 * Returns NativeInteractor.spathEnd(), or an empty string if it cannot be linked.
 */
internal object CachedSpathendGetter : () -> String {
    override fun invoke(): String {
        NativeLibLoader.awaitOrLoad()
        return try {
            NativeInteractor.spathEnd()
        } catch (e: UnsatisfiedLinkError) {
            logException(NativeInteractor, e, SecurityHelper)
            ""
        }
    }
}
