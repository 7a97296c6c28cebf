/*
 * Adapter that shows leave balances in a RecyclerView, one row per GetLeaveType in leaveDetails.
 * Only rows whose leave type names annual leave get their balance text filled in, and every other
 * row keeps the text the layout sets.
 */
package com.cyralia.iciciattendance.modules.leavemanagement

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.databinding.ItemLayoutBalanceLeaveBinding
import com.cyralia.iciciattendance.modules.base.RvItemClickListener

class BalanceRvAdapter(val mContext: Context) :
    RecyclerView.Adapter<VHBalanceLeaves>() {

    private lateinit var binding: ItemLayoutBalanceLeaveBinding
    lateinit var leaveDetails: ArrayList<GetLeaveType>
    private var rvItemClickListener: RvItemClickListener<GetLeaveType>? = null

    init {
        leaveDetails = ArrayList()
    }

    fun setItemClickListener(rvItemClickListener: RvItemClickListener<GetLeaveType>) {
        this.rvItemClickListener = rvItemClickListener
    }

    /**
     * Shows one row for each entry in leaveDetails.
     */
    override fun getItemCount(): Int = leaveDetails.size

    override fun onBindViewHolder(holder: VHBalanceLeaves, position: Int) {
        val dashboardData = leaveDetails[position]
        holder.bind(dashboardData)
        val binding = holder.binding

        // A case-insensitive substring test accepts either spelling, so "ANNUAL LEAVE" or "annaul"
        // both match. A match with NOOFBALANCELEAVE of 5 shows the R.string.balanced text, then
        // "leaves: 5" written directly after it.
        if (dashboardData != null && (dashboardData.LEAVETYPE.contains("Annaul", true) || dashboardData.LEAVETYPE.contains("Annual", true)))
            binding.tvBalancedPersonalLeave.text = "${mContext.resources.getString(R.string.balanced)}leaves: ${dashboardData.NOOFBALANCELEAVE}"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHBalanceLeaves {
        // Each VHBalanceLeaves keeps its own binding, while this field holds only the last one
        // inflated.
        binding = ItemLayoutBalanceLeaveBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return VHBalanceLeaves(binding)
    }
}
