/*
 * Captures a PendingForApprovalRequest at construction. Each suspending invoke passes that same
 * request to getPendingForApprovalList and returns the unparsed response.
 */
package com.cyralia.iciciattendance.data

import retrofit2.Response
import com.cyralia.iciciattendance.modules.approvals.PendingForApprovalRequest
import okhttp3.ResponseBody

internal class PendingForApprovalListCall (private val repository: DataRepository, private val pendingForApprovalRequest: PendingForApprovalRequest) {
    suspend operator fun invoke(): Response<ResponseBody> {
        return repository.remoteDataSource.getPendingForApprovalList(pendingForApprovalRequest)
    }
}
