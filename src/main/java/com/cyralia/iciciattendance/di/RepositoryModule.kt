/*
 * Assembles the app's IRepository from remote, local and shared-preference data sources plus a
 * coroutine dispatcher. Each of these inputs is picked out by its qualifier annotation.
 */
package com.cyralia.iciciattendance.di

import kotlinx.coroutines.CoroutineDispatcher
import com.cyralia.iciciattendance.data.DataRepository
import com.cyralia.iciciattendance.data.IRepository
import com.cyralia.iciciattendance.data.local.ILocalDataSource
import com.cyralia.iciciattendance.data.local.shardpref.ISharedPrefDataSource
import com.cyralia.iciciattendance.data.remote.IRemoteDataSource

object RepositoryModule {
    /**
     * Arguments pass straight through to DataRepository in this order, and each call creates a new
     * instance.
     */
    fun provideDataRepository(
        @RemoteDataSourceAnt remoteDataSource: IRemoteDataSource,
        @LocalDataSourceAnt localDataSource: ILocalDataSource,
        @SharedPrefDataSourceAnt sharedPrefDataSource: ISharedPrefDataSource,
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): IRepository =
        DataRepository(remoteDataSource, localDataSource, sharedPrefDataSource, ioDispatcher)
}
