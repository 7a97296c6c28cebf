package klo.yui.bnm

import app.logging.SecurityHelper
import app.nativeloader.NativeLibLoader

/**
 * An empty string, not an exception, signals the public key could not be read natively.
 */
internal object CachedRSAPubKeyGetter : () -> String {
    override fun invoke(): String {
        NativeLibLoader.awaitOrLoad()
        return try {
            NativeInteractor.getRSAPu()
        } catch (e: UnsatisfiedLinkError) {
            logException(NativeInteractor, e, SecurityHelper)
            ""
        }
    }
}
