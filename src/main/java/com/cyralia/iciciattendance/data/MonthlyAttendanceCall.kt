/*
 * Keeps an AttendanceHistoryRequest and, on invoke, sends it to getMonthlyAttendance on the remote
 * data source, returning that call's response without parsing it.
 */
package com.cyralia.iciciattendance.data

import retrofit2.Response
import com.cyralia.iciciattendance.modules.attendancehistory.AttendanceHistoryRequest
import okhttp3.ResponseBody

internal class MonthlyAttendanceCall(private val repository: DataRepository, private val attendanceHistoryRequest: AttendanceHistoryRequest) {
    suspend operator fun invoke(): Response<ResponseBody> {
        return repository.remoteDataSource.getMonthlyAttendance(attendanceHistoryRequest)
    }
}
