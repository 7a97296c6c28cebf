package com.cyralia.iciciattendance.data

import D5.t_2
import com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout.ModifyAttendanceRequest
import f5.E_2

/**
 * Holds one request fixed at construction, so every invoke sends that same request again.
 */
internal class ModifyAttendanceListCall(private val repository: DataRepository, private val request: ModifyAttendanceRequest) {
    suspend operator fun invoke(): t_2<E_2> {
        return repository.remoteDataSource.getModifyAttendanceList(request)
    }
}
