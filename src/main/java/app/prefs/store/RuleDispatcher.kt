package app.prefs.store

/** The store of what waits to be sent after the server answers the skip-alert call. */
object RuleDispatcher {
    fun store(): SkipShareStore? = SkipShareStore.getInstance()
}
