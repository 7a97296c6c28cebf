package com.cyralia.iciciattendance.modules.approvals

import androidx.recyclerview.widget.RecyclerView
import com.cyralia.iciciattendance.databinding.ItemPendingApprovalBinding

/**
 * Holds the generated binding for one row; binding.root is the row view.
 */
class VHPendingApproval(val binding: ItemPendingApprovalBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: GetModifyAttendance) {
        binding.pendingApproval = item
        binding.executePendingBindings()
    }
}
