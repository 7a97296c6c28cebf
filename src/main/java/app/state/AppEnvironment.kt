package app.state

import app.config2.AppState

/** The environment the app named at initialize ("nonprod", …). */
class AppEnvironment(private val environment: String) {
    companion object {
        val current: AppEnvironment
            get() = AppEnvironment(AppState.environment)
    }

    fun getEnvironment(): String = environment
}
