/*
 * Captures a leave-details-for-approval request so it can be run later as a suspending no-argument
 * function; invoke forwards it to the repository's remote data source.
 */
package com.cyralia.iciciattendance.data

import retrofit2.Response
import com.cyralia.iciciattendance.modules.leavemanagement.LeaveDetailsForApproveRequest
import okhttp3.ResponseBody

class GetLeaveDetailsForApproveCall (private val repository: DataRepository, private val request: LeaveDetailsForApproveRequest) : suspend () -> Response<ResponseBody> {
    override suspend fun invoke(): Response<ResponseBody> {
        return repository.remoteDataSource.getLeaveDetailsForApprove(request)
    }
}
