package com.cyralia.iciciattendance.data

import D5.t_2
import com.cyralia.iciciattendance.modules.signstatus.SignInStatusRequest
import f5.E_2

/**
 * Goes to the remote data source only; nothing here caches or reuses an earlier result.
 */
internal class SignStatusByManagerIdCall(private val repository: DataRepository,private val signInStatusRequest: SignInStatusRequest) {
    suspend operator fun invoke(): t_2<E_2> {
        return repository.remoteDataSource.getSignStatusByManagerId(signInStatusRequest)
    }
}
