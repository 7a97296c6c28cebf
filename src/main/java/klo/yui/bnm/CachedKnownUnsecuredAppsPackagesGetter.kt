package klo.yui.bnm

import app.logging.SecurityHelper
import app.nativeloader.NativeLibLoader

internal object CachedKnownUnsecuredAppsPackagesGetter : () -> Array<String> {
    override fun invoke(): Array<String> {
        NativeLibLoader.awaitOrLoad()
        return try {
            NativeInteractor.getUAL()
        } catch (e: UnsatisfiedLinkError) {
            logException(NativeInteractor, e, SecurityHelper)
            // Link failure yields an empty array, so callers see no packages to match.
            emptyArray()
        }
    }
}
