package com.cyralia.iciciattendance.modules.leavemanagement

import androidx.recyclerview.widget.RecyclerView
import com.cyralia.iciciattendance.databinding.ItemLayoutMyLeavesBinding

/**
 * Holds the generated binding for one row; binding.root is the row view.
 */
class VHMyLeaves(val binding: ItemLayoutMyLeavesBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: GetLeaveApplicationDetails) {
        binding.leaveDetail = item
        binding.executePendingBindings()
    }
}
