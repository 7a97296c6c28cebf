/*
 * Passes the request to remoteDataSource.applyLeave and returns that call's result as is.
 */
package com.cyralia.iciciattendance.data

import com.cyralia.iciciattendance.modules.leavemanagement.ApplyLeaveRequest

suspend fun DataRepository.applyLeaveRaw(request: ApplyLeaveRequest) =
    remoteDataSource.applyLeave(request)
