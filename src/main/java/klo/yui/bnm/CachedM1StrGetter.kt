package klo.yui.bnm

import app.logging.SecurityHelper
import app.nativeloader.NativeLibLoader

internal object CachedM1StrGetter : () -> Array<String> {
    override fun invoke(): Array<String> {
        NativeLibLoader.awaitOrLoad()

        return try {
            NativeInteractor.getM1Str()
        } catch (e: UnsatisfiedLinkError) {
            logException(NativeInteractor, e, SecurityHelper)
            // An empty array, not an exception, is returned when getM1Str cannot be linked.
            emptyArray()
        }
    }
}
