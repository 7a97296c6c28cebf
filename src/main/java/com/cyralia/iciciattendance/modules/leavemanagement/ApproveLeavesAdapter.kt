/*
 * Binds leave applications awaiting approval into RecyclerView rows. Each row shows the user, the
 * from and to dates (reformatted), the day count, leave type, reason, a status badge and a
 * checkbox. A row's tick comes from the checkedOverrides map, or from the selectAll flag when the
 * row has no entry there. Calling selectAll(Boolean) empties that map and rebinds every row.
 * setItemCheckedListener must run before any checkbox is clicked, because the click handler reads
 * the lateinit listeners and reports each tick or untick with the item and its position.
 */
package com.cyralia.iciciattendance.modules.leavemanagement

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.databinding.ItemLayoutApproveLeavesBinding
import com.cyralia.iciciattendance.modules.approvals.OnItemCheckListener
import com.cyralia.iciciattendance.modules.base.RvItemClickListener
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.IdentityHashMap

class ApproveLeavesAdapter(val mContext: Context, val leaveManagementViewModel: LeaveManagementViewModel) :
    RecyclerView.Adapter<VHApproveLeaves>() {

    private lateinit var binding: ItemLayoutApproveLeavesBinding
    lateinit var leaveDetails: ArrayList<GetLeaveApplicationDetailsforApprover>
    private var rvItemClickListener: RvItemClickListener<GetLeaveApplicationDetailsforApprover>? = null
    private lateinit var onItemCheck: OnItemCheckListener<GetLeaveApplicationDetailsforApprover>
    private lateinit var onItemUncheck: OnItemCheckListener<GetLeaveApplicationDetailsforApprover>
    /**
     * Every row's checkbox follows this flag on each bind unless the row was ticked or unticked
     * by hand since, so calling selectAll() overwrites any ticks made by hand.
     */
    var selectAll = false
    /**
     * Keyed by object identity, not equals(), so if leaveDetails is refilled with new objects
     * their rows fall back to selectAll. Entries for the old objects stay here until
     * selectAll(Boolean) clears the map.
     */
    private val checkedOverrides = IdentityHashMap<GetLeaveApplicationDetailsforApprover, Boolean>()

    /**
     * Parsing swaps the first two fields: a "MM/dd/yyyy" string comes back out as "dd/MM/yyyy"
     * with the same digits, month and day trading places. parse throws ParseException when the
     * text does not begin with a date in this pattern.
     */
    val inputFormat: DateFormat = SimpleDateFormat("MM/dd/yyyy")
    val outputFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy")


    init {
        leaveDetails = ArrayList()
    }

    override fun getItemCount(): Int = leaveDetails.size


    /**
     * Clearing the overrides makes every row's checkbox take the new flag on the full rebind that
     * follows.
     */
    fun selectAll(checked: Boolean) {
        this.selectAll = checked
        checkedOverrides.clear()
        notifyDataSetChanged()
    }

    /**
     * One object receives both callbacks, and the click handler picks onItemCheck or onItemUncheck
     * on it. Until this has run, a checkbox click throws UninitializedPropertyAccessException.
     */
    fun setItemCheckedListener(onItemCheckListener: OnItemCheckListener<GetLeaveApplicationDetailsforApprover>) {
        this.onItemCheck = onItemCheckListener
        this.onItemUncheck = onItemCheckListener
    }

    override fun onBindViewHolder(holder: VHApproveLeaves, position: Int) {
        val dashboardData = leaveDetails[position]
        holder.bind(dashboardData)
        val binding = holder.binding

        binding.tvUserId.text = ": ${dashboardData?.USERID}"
        binding.tvName.text = ": ${dashboardData?.NAME}"

        // Dates come as "MM/dd/yyyy <time>"; only the date part is shown as dd/MM/yyyy
        var dateParts = dashboardData?.FROMDATE?.split(" ")
        var date = dateParts?.get(0)
        var parsedDate = inputFormat.parse(date)
        val formattedDate = outputFormat.format(parsedDate)

        binding.tvFrom.text = ": $formattedDate"

        dateParts = dashboardData?.TODATE?.split(" ")
        date = dateParts?.get(0)
        parsedDate = inputFormat.parse(date)
        val formattedTDate = outputFormat.format(parsedDate)

        binding.tvTo.text = ": $formattedTDate"

        binding.tvNoofdays.text = ": ${dashboardData?.NOOFDAYS}"
        binding.tvLeaveType.text = ": ${dashboardData?.LEAVETYPE}"
        binding.tvReason.text = "${dashboardData?.REASON}"

        // A row the user has touched keeps its own state, and any other row follows selectAll.
        binding.chekbox.isChecked = checkedOverrides[dashboardData] ?: selectAll

        // The listener is set again on every bind because row views are recycled. The position it
        // captures is the one at bind time. isChecked is read after the click has already toggled
        // the box, so it holds the new state.
        binding.chekbox.setOnClickListener {
            val isChecked: Boolean = binding.chekbox.isChecked
            checkedOverrides[dashboardData] = isChecked
            if (isChecked)
                onItemCheck.onItemCheck(dashboardData, position)


            if (!binding.chekbox.isChecked)
                onItemUncheck.onItemUncheck(dashboardData, position)
        }

        val status = dashboardData?.STATUS
        // "Approved"/"Approve" and "Rejected"/"Reject" each share a badge. The first four
        // comparisons ignore case, while the last three need an exact-case match.
        if (status.equals("Approved", true) || status.equals("Approve", true)) {
            binding.imgTag.setBackgroundResource(R.drawable.approved)

        } else if (status.equals("Rejected", true) || status.equals("Reject", true)) {
            binding.imgTag.setBackgroundResource(R.drawable.rejected)
        } else if (status.equals("Applied", true)) {
            binding.imgTag.setBackgroundResource(R.drawable.pending)
        } else if (status.equals("REVERSE-APPROVED", true)) {
            binding.imgTag.setBackgroundResource(R.drawable.reverse_approved)
        } else if (status.equals("REVERSE-REJECTED")) {
            binding.imgTag.setBackgroundResource(R.drawable.reverse_rejected)
        } else if (status.equals("REVERSED")) {
            binding.imgTag.setBackgroundResource(R.drawable.reverse)
        } else if (status.equals("DELETED")) {
            binding.imgTag.setBackgroundResource(R.drawable.cancle)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHApproveLeaves {
        // This field keeps only the most recently inflated binding, and each holder carries its
        // own, which onBindViewHolder uses.
        binding = ItemLayoutApproveLeavesBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return VHApproveLeaves(binding)
    }
}
