/*
 * Returns a new SecureRandom on every call, usable as a plain function.
 */
package app.scan3

import java.security.SecureRandom

internal object SecureRandomFactory : () -> SecureRandom {
    override fun invoke(): SecureRandom = SecureRandom()
}
