/*
 * Forwards its stored ModifyAttendanceRequest to getModifyAttendanceList on the repository's
 * remote data source and returns that response unchanged.
 */
package com.cyralia.iciciattendance.data

import retrofit2.Response
import com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout.ModifyAttendanceRequest
import okhttp3.ResponseBody

internal class ModifyAttendanceListCall(private val repository: DataRepository, private val request: ModifyAttendanceRequest) {
    /**
     * Must be called from a coroutine because it suspends.
     */
    suspend operator fun invoke(): Response<ResponseBody> {
        return repository.remoteDataSource.getModifyAttendanceList(request)
    }
}
