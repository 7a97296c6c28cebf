/*
 * Shows each HolidayDetails in holidays as one RecyclerView row, with its date reformatted and its
 * name capitalized, and reports taps to a listener. The caller must call setItemClickListener
 * before any row is tapped, because the listener is lateinit and a tap before then throws.
 */
package com.cyralia.iciciattendance.modules.holiday

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyralia.iciciattendance.databinding.ItemHolidayBinding
import com.cyralia.iciciattendance.modules.base.RvItemClickListener
import com.cyralia.iciciattendance.util.DateTimeUtils
import com.cyralia.iciciattendance.util.capitalizeWords

class HolidayRvAdapter(val mContext: Context) :
    RecyclerView.Adapter<VHVendor>() {

    var holidays: ArrayList<HolidayDetails> = ArrayList()
    private lateinit var rvItemClickListener: RvItemClickListener<HolidayDetails>
    private lateinit var binding: ItemHolidayBinding

    fun setItemClickListener(rvItemClickListener: RvItemClickListener<HolidayDetails>) {
        this.rvItemClickListener = rvItemClickListener
    }


    override fun getItemCount(): Int = holidays.size

    override fun onBindViewHolder(holder: VHVendor, position: Int) {

        val holiday = holidays[position]
        holder.bind(holiday)

        val binding = holder.binding
        // Parses the date with the first pattern and shows it with the second; a null date is
        // passed on as an empty string.
        binding.tvDate.text = DateTimeUtils.getFormattedDate(
            "MM/dd/yyyy hh:mm:ss aa",
            "dd MMM yyyy", holiday.DATE ?: ""
        )
        binding.tvOccasion.text = holiday.hOLIDAYNAME?.capitalizeWords()
        binding.root.setOnClickListener {
            rvItemClickListener.onItemClickListener(holiday, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHVendor {
        // The binding field keeps only the latest inflated row, so onBindViewHolder reads each
        // row's views from its holder instead.
        binding = ItemHolidayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VHVendor(binding)
    }

}
