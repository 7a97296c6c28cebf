/*
 * Orders values cast to Pair<String, Long> by the number in names like classes2.dex (2). Names
 * without a number, such as classes.dex, count as 0.
 */
package signing

import java.util.Comparator
import kotlin.comparisons.compareValues

class DexFileNameComparator : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        val aVersion: Int? = (a as Pair<String, Long>).first
            .replace("classes", "")
            .replace(".dex", "")
            .toIntOrNull()

        val bVersion: Int? = (b as Pair<String, Long>).first
            .replace("classes", "")
            .replace(".dex", "")
            .toIntOrNull()

        return compareValues(aVersion ?: 0, bVersion ?: 0)
    }
}
