package app.config

/**
 * The device-integrity (Play Integrity) details rule 1004 sends; set by the integrity flow once
 * it has a verdict, absent until then.
 */
class LocalInfoProvider(private val info: String) {
    fun localInfo(): String = info

    companion object {
        @Volatile
        var instance: LocalInfoProvider? = null
    }
}
