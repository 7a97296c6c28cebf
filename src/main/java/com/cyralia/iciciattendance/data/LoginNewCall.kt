package com.cyralia.iciciattendance.data

import D5.t_2
import com.cyralia.iciciattendance.modules.login.LoginRequestNew
import f5.E_2

internal class LoginNewCall(private val repository: DataRepository,private val loginRequestNew: LoginRequestNew) {
    /**
     * Calls loginNew, not login, so the request and the remote endpoint differ from LoginCall.
     */
    suspend operator fun invoke(): t_2<E_2> {
        return repository.remoteDataSource.loginNew(loginRequestNew)
    }
}
