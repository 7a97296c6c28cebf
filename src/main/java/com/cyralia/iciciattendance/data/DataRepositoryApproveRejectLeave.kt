/*
 * Delegates the leave approve-or-reject request to remoteDataSource and returns its result with no
 * checks or mapping.
 */
package com.cyralia.iciciattendance.data

import com.cyralia.iciciattendance.modules.leavemanagement.ApproveRejectLeaveRequest

suspend fun DataRepository.approveRejectLeaveRaw(request: ApproveRejectLeaveRequest) =
    remoteDataSource.approveRejectLeave(request)
