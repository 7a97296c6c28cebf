package com.cyralia.iciciattendance.modules.holiday

import androidx.recyclerview.widget.RecyclerView
import com.cyralia.iciciattendance.databinding.ItemHolidayBinding

/**
 * Holds the generated binding for one row; binding.root is the row view.
 */
class VHVendor(val binding: ItemHolidayBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: HolidayDetails) {
        binding.holidayDetails = item
        binding.executePendingBindings()
    }
}
