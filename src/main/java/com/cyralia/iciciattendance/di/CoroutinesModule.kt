/*
 * Supplies Dispatchers.IO under the IoDispatcher marker.
 */
package com.cyralia.iciciattendance.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object CoroutinesModule {

    @IoDispatcher
    fun providesIODispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }
}
