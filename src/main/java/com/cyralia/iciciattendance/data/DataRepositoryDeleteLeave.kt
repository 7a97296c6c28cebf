/*
 * Passes a ReverseLeaveRequest to remoteDataSource.deleteLeave and returns its result with nothing
 * added.
 */
package com.cyralia.iciciattendance.data

import com.cyralia.iciciattendance.modules.leavemanagement.ReverseLeaveRequest

suspend fun DataRepository.deleteLeaveRaw(request: ReverseLeaveRequest) =
    remoteDataSource.deleteLeave(request)
