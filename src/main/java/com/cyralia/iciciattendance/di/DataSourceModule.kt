/*
 * Builds the three data sources. Each call creates a new instance behind its interface, and each
 * provider is tagged with its own marker annotation so the three kinds can be told apart.
 */
package com.cyralia.iciciattendance.di

import android.content.Context

import com.cyralia.iciciattendance.data.local.ILocalDataSource
import com.cyralia.iciciattendance.data.local.LocalDataSource
import com.cyralia.iciciattendance.data.local.shardpref.ISharedPrefDataSource
import com.cyralia.iciciattendance.data.local.shardpref.SharedPrefDataSource
import com.cyralia.iciciattendance.data.remote.ApiService
import com.cyralia.iciciattendance.data.remote.IRemoteDataSource
import com.cyralia.iciciattendance.data.remote.MgeniusApiService
import com.cyralia.iciciattendance.data.remote.RemoteDataSource

import kotlinx.coroutines.CoroutineDispatcher

object DataSourceModule {

    /**
     * The local source gets the dispatcher tagged IoDispatcher, which CoroutinesModule provides as
     * Dispatchers.IO.
     */
    @LocalDataSourceAnt
    fun provideLocalDataSource(
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): ILocalDataSource {
        return LocalDataSource(ioDispatcher)
    }

    /**
     * Both services are passed straight into RemoteDataSource in this order.
     */
    @RemoteDataSourceAnt
    fun provideRemoteDataSource(apiService: ApiService,mgeniusApiService: MgeniusApiService): IRemoteDataSource {
        return RemoteDataSource(apiService,mgeniusApiService)
    }


    /**
     * The given Context is passed unchanged to SharedPrefDataSource.
     */
    @SharedPrefDataSourceAnt
    fun provideSharedPrefDataSource(context: Context): ISharedPrefDataSource {
        return SharedPrefDataSource(context)

    }
}
