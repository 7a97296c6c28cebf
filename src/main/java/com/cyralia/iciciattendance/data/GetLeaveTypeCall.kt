/*
 * Wraps a leave-type request as a suspending function value, forwarding the stored request to the
 * remote data source on invoke.
 */
package com.cyralia.iciciattendance.data

import retrofit2.Response
import com.cyralia.iciciattendance.modules.leavemanagement.GetLeaveTypeRequest
import okhttp3.ResponseBody

class GetLeaveTypeCall (private val repository: DataRepository, private val request: GetLeaveTypeRequest) : suspend () -> Response<ResponseBody> {
    override suspend fun invoke(): Response<ResponseBody> {
        // The ResponseBody stays unparsed here.
        return repository.remoteDataSource.getLeaveType(request)
    }
}
