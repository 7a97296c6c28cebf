package app.config

import klo.yui.bnm.NativeInteractor

/**
 * Wraps the native shred call so it can be passed wherever a () -> Any? is expected.
 */
object JwtShredAction : () -> Any? {
    override fun invoke(): Any? {
        return NativeInteractor.shredJWT()
    }
}
