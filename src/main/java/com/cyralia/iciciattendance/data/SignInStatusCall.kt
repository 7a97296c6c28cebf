package com.cyralia.iciciattendance.data

import D5.t_2
import com.cyralia.iciciattendance.modules.login.GetSignInStatusRequest
import f5.E_2

internal class SignInStatusCall(
    private val repository: DataRepository,
    private val getSignInStatusRequest: GetSignInStatusRequest
) {
    /**
     * Forwards the result of the remote call to the caller without checking or changing it.
     */
    suspend operator fun invoke(): t_2<E_2> {
        return repository.remoteDataSource.getSignInStatus(getSignInStatusRequest)
    }
}
