package com.cyralia.iciciattendance.data

import D5.t_2
import com.cyralia.iciciattendance.modules.markattendance.MarkAttendanceRequest
import f5.E_2

internal class MarkAttendanceCall(private val repository: DataRepository, private val markAttendanceRequest: MarkAttendanceRequest) {
    /**
     * Every invoke sends the same request to the remote source again; nothing blocks repeats.
     */
    suspend operator fun invoke(): t_2<E_2> {
        return repository.remoteDataSource.markAttendance(markAttendanceRequest)
    }
}
