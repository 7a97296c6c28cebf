package com.cyralia.iciciattendance.data

import D5.t_2
import com.cyralia.iciciattendance.modules.leavemanagement.GetNoofDaysRequest
import f5.E_2

/**
 * Suspends, so it must be called from a coroutine or another suspend function.
 */
internal class NoofDaysCall(private val repository: DataRepository,private val getNoofDaysRequest: GetNoofDaysRequest) {
    suspend operator fun invoke(): t_2<E_2> {
        return repository.remoteDataSource.getNoofDays(getNoofDaysRequest)
    }
}
