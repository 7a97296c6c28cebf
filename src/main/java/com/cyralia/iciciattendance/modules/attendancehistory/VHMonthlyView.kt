package com.cyralia.iciciattendance.modules.attendancehistory

import androidx.recyclerview.widget.RecyclerView
import com.cyralia.iciciattendance.databinding.ItemAttendanceHistoryBinding

/**
 * Holds the generated binding for one row; binding.root is the row view.
 */
class VHMonthlyView(val binding: ItemAttendanceHistoryBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MonthlyView) {
        binding.monthlyView = item
        binding.executePendingBindings()
    }
}
