package klo.yui.bnm

import app.logging.SecurityHelper
import app.nativeloader.NativeLibLoader

/**
 * Supplies the navigation store URL from native code; empty on link failure.
 */
internal object CachedNavigationPlayStoreUrlGetter : () -> String {
    override fun invoke(): String {
        NativeLibLoader.awaitOrLoad()
        return try {
            NativeInteractor.navigationPlayStoreUrl()
        } catch (e: UnsatisfiedLinkError) {
            logException(NativeInteractor, e, SecurityHelper)
            ""
        }
    }
}
