package app.config2

/** Hands the application context of the running start to [ContextHolder]. */
suspend fun contextInitTask() {
    ContextHolder.context = AppState.appContext.applicationContext
}
