/*
 * Forwards one attendance approve-or-reject request to remoteDataSource.approveRejectAttendance;
 * the return type is whatever that call returns.
 */
package com.cyralia.iciciattendance.data

import com.cyralia.iciciattendance.modules.approvals.ApproveRejectAttendanceRequest

suspend fun DataRepository.approveRejectAttendanceRaw(request: ApproveRejectAttendanceRequest) =
    remoteDataSource.approveRejectAttendance(request)
