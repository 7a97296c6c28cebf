package com.cyralia.iciciattendance.util

import timber.log.Timber

/**
 * The app's debug log. The screens reach it under several names (Logger, LogFacade, their sink,
 * logger and instance); all of them write here, through Timber.
 */
object AppLogger {
    val sink get() = this
    val logger get() = this
    val instance get() = this
    val getInstance get() = this

    /** Reached as LogFacade.Logger. */
    @get:JvmName("getNestedLogger")
    val Logger get() = this

    fun log(message: String) = Timber.d(message)
    fun d(message: String) = Timber.d(message)
    fun debug(message: String) = Timber.d(message)
    fun write(message: String) = Timber.d(message)
    fun error(message: String) = Timber.e(message)
    fun e(t: Throwable, message: String) = Timber.e(t, message)
}
