/*
 * Hands the bulk attendance approval request to remoteDataSource and returns whatever it yields,
 * with nothing added.
 */
package com.cyralia.iciciattendance.data

import com.cyralia.iciciattendance.modules.approvals.ApproveAttendanceBulkRequest

suspend fun DataRepository.approveAttendanceBulkRaw(request: ApproveAttendanceBulkRequest) =
    remoteDataSource.approveAttendanceBulk(request)
