/*
 * Wraps one balance-leave row's view binding for a RecyclerView; bind takes the GetLeaveType shown
 * in that row.
 */
package com.cyralia.iciciattendance.modules.leavemanagement

import androidx.recyclerview.widget.RecyclerView
import com.cyralia.iciciattendance.databinding.ItemLayoutBalanceLeaveBinding

class VHBalanceLeaves(val binding: ItemLayoutBalanceLeaveBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(leaveDetail: GetLeaveType) {
    }
}
