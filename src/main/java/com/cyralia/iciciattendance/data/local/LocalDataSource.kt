/*
 * Implements the member-less ILocalDataSource and only stores a coroutine dispatcher, which
 * defaults to Dispatchers.IO.
 */
package com.cyralia.iciciattendance.data.local

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class LocalDataSource(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ILocalDataSource {

}
