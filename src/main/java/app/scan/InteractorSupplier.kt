/*
 * Returns whatever NativeInteractor.rp7p() produces each time it is invoked.
 */
package app.scan

import klo.yui.bnm.NativeInteractor

internal object InteractorSupplier : () -> Any {
    override fun invoke(): Any = NativeInteractor.rp7p()
}
