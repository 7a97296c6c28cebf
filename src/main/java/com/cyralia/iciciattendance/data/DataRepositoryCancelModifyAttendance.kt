/*
 * Sends the cancel-modify attendance request to remoteDataSource.cancelModifyAttendance; its
 * result or thrown exception reaches the caller as is.
 */
package com.cyralia.iciciattendance.data

import com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout.CancelModifyAttendanceRequest

suspend fun DataRepository.cancelModifyAttendanceRaw(request: CancelModifyAttendanceRequest) =
    remoteDataSource.cancelModifyAttendance(request)
