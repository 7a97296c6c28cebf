/*
 * Packages a leave-types lookup as a suspending function value whose caller needs no request.
 */
package com.cyralia.iciciattendance.data

import retrofit2.Response
import com.cyralia.iciciattendance.modules.leavemanagement.GetAllLeaveTypesRequest
import okhttp3.ResponseBody

class GetAllLeaveTypesCall(private val repository: DataRepository, private val request: GetAllLeaveTypesRequest) : suspend () -> Response<ResponseBody> {
    override suspend fun invoke(): Response<ResponseBody> {
        // Each invocation reuses the same stored request object.
        return repository.remoteDataSource.getAllLeaveTypes(request)
    }
}
