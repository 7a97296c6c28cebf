package com.cyralia.iciciattendance.data

import D5.t_2
import f5.E_2

import com.cyralia.iciciattendance.modules.mpin.MpinRequest

/**
 * Needs DataRepository, not IRepository, because remoteDataSource is not on the interface.
 */
class ValidateMpinCall(private val repository: DataRepository, private val mpinRequest: MpinRequest) {
    /**
     * The result is not wrapped in NetworkResult, unlike IRepository.validateMpin.
     */
    suspend operator fun invoke(): t_2<E_2> {
        return repository.remoteDataSource.validateMpin(mpinRequest)
    }
}
