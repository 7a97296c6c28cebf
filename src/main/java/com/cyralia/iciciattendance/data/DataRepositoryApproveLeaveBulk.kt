/*
 * Suspends while remoteDataSource.approveLeaveBulk handles the request, then returns its result
 * with no local processing.
 */
package com.cyralia.iciciattendance.data

import com.cyralia.iciciattendance.modules.leavemanagement.ApproveLeaveBulkRequest

suspend fun DataRepository.approveLeaveBulkRaw(request: ApproveLeaveBulkRequest) =
    remoteDataSource.approveLeaveBulk(request)
