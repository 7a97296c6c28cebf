/*
 * Forwards its stored ReverseLeaveRequest to reverseLeave on the repository's remote data source
 * when invoked, returning the response with its body left raw.
 */
package com.cyralia.iciciattendance.data

import retrofit2.Response
import com.cyralia.iciciattendance.modules.leavemanagement.ReverseLeaveRequest
import okhttp3.ResponseBody

internal class ReverseLeaveCall(private val repository: DataRepository, private val reverseLeaveRequest: ReverseLeaveRequest) {
    suspend operator fun invoke(): Response<ResponseBody> {
        return repository.remoteDataSource.reverseLeave(reverseLeaveRequest)
    }
}
