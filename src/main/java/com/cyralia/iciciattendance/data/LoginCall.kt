/*
 * Binds one login request to the repository so that callers can later run it as a suspending
 * function.
 */
package com.cyralia.iciciattendance.data

import retrofit2.Response
import com.cyralia.iciciattendance.modules.login.LoginRequest
import okhttp3.ResponseBody

internal class LoginCall(private val repository: DataRepository,private val loginRequest: LoginRequest) {
    /**
     * Returns the raw response without parsing its body.
     */
    suspend operator fun invoke(): Response<ResponseBody> {
        return repository.remoteDataSource.login(loginRequest)
    }
}
