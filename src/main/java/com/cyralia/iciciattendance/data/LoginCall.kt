package com.cyralia.iciciattendance.data

import D5.t_2
import com.cyralia.iciciattendance.modules.login.LoginRequest
import f5.E_2

internal class LoginCall(private val repository: DataRepository,private val loginRequest: LoginRequest) {
    /**
     * Each invoke sends the same loginRequest again; nothing limits how often it is sent.
     */
    suspend operator fun invoke(): t_2<E_2> {
        return repository.remoteDataSource.login(loginRequest)
    }
}
