/*
 * Pairs the repository with one attendance-marking request. Invoking the object suspends while the
 * remote data source handles markAttendance.
 */
package com.cyralia.iciciattendance.data

import retrofit2.Response
import com.cyralia.iciciattendance.modules.markattendance.MarkAttendanceRequest
import okhttp3.ResponseBody

internal class MarkAttendanceCall(private val repository: DataRepository, private val markAttendanceRequest: MarkAttendanceRequest) {
    /**
     * Each invoke passes the same stored request again.
     */
    suspend operator fun invoke(): Response<ResponseBody> {
        return repository.remoteDataSource.markAttendance(markAttendanceRequest)
    }
}
