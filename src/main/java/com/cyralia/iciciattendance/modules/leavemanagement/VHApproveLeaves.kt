package com.cyralia.iciciattendance.modules.leavemanagement

import androidx.recyclerview.widget.RecyclerView
import com.cyralia.iciciattendance.databinding.ItemLayoutApproveLeavesBinding

/**
 * Holds the generated binding for one row; binding.root is the row view.
 */
class VHApproveLeaves(val binding: ItemLayoutApproveLeavesBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: GetLeaveApplicationDetailsforApprover) {
        binding.leaveDetail = item
        binding.executePendingBindings()
    }
}
