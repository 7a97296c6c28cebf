package com.cyralia.iciciattendance.data

import D5.t_2
import com.cyralia.iciciattendance.modules.approvals.PendingForApprovalRequest
import f5.E_2

/**
 * The request is fixed at construction, so a different query needs a new call object.
 */
internal class PendingForApprovalListCall (private val repository: DataRepository, private val pendingForApprovalRequest: PendingForApprovalRequest) {
    suspend operator fun invoke(): t_2<E_2> {
        return repository.remoteDataSource.getPendingForApprovalList(pendingForApprovalRequest)
    }
}
