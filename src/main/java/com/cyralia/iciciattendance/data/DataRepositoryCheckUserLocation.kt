/*
 * Suspends on remoteDataSource.checkUserLocation with the given request and returns that result to
 * the caller as is.
 */
package com.cyralia.iciciattendance.data

import com.cyralia.iciciattendance.modules.foregroundService.CheckUserLocationRequest

suspend fun DataRepository.checkUserLocationRaw(request: CheckUserLocationRequest) =
    remoteDataSource.checkUserLocation(request)
