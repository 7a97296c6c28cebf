/*
 * Tests a string against several suffixes or prefixes and stops at the first match. With no
 * affixes given, both return false; an empty affix always matches.
 */
package app.scan2

object StringAffixes {
    fun endsWithAny(source: String, vararg suffixes: String): Boolean {
        for (suffix in suffixes) if (source.endsWith(suffix)) return true
        return false
    }

    fun startsWithAny(source: String, vararg prefixes: String): Boolean {
        for (prefix in prefixes) if (source.startsWith(prefix)) return true
        return false
    }
}
