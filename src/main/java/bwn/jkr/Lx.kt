/*
 * Declares two parameterless external functions; @Keep preserves their names for native linking.
 */
package bwn.jkr

import androidx.annotation.Keep

@Keep
object Lx {
    @Keep
    external fun t0()

    @Keep
    external fun t1()
}
