package com.cyralia.iciciattendance.data

import D5.t_2
import com.cyralia.iciciattendance.modules.leavemanagement.ReverseLeaveRequest
import f5.E_2

internal class ReverseLeaveCall(private val repository: DataRepository, private val reverseLeaveRequest: ReverseLeaveRequest) {
    /**
     * Suspends until the remote source answers, then returns that answer without changing it.
     */
    suspend operator fun invoke(): t_2<E_2> {
        return repository.remoteDataSource.reverseLeave(reverseLeaveRequest)
    }
}
