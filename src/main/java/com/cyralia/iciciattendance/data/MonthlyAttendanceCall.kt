package com.cyralia.iciciattendance.data

import D5.t_2
import com.cyralia.iciciattendance.modules.attendancehistory.AttendanceHistoryRequest
import f5.E_2

/**
 * Reads only from the remote data source and returns its result without mapping it.
 */
internal class MonthlyAttendanceCall(private val repository: DataRepository, private val attendanceHistoryRequest: AttendanceHistoryRequest) {
    suspend operator fun invoke(): t_2<E_2> {
        return repository.remoteDataSource.getMonthlyAttendance(attendanceHistoryRequest)
    }
}
