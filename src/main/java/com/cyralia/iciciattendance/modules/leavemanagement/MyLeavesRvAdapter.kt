/*
 * Binds leave applications into RecyclerView rows, reformatting their from and to dates, choosing
 * a status badge and deciding from STATUS which of the reverse, cancel and modify buttons appear.
 * The list lives in the public leaveDetails field and is read by position in onBindViewHolder and
 * getItemCount, so callers change it and then notify the adapter. Button taps go to three
 * listeners that must be registered through the setters before any button is tapped, because they
 * are lateinit and reading an unset one throws.
 */
package com.cyralia.iciciattendance.modules.leavemanagement

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.databinding.ItemLayoutMyLeavesBinding
import com.cyralia.iciciattendance.modules.base.RvItemClickListener

import java.text.DateFormat
import java.text.SimpleDateFormat

class MyLeavesRvAdapter(val mContext: Context,val leaveManagementViewModel: LeaveManagementViewModel) :
    RecyclerView.Adapter<VHMyLeaves>() {
    var leaveDetails: ArrayList<GetLeaveApplicationDetails> = arrayListOf()
    private lateinit var rvItemClickListener: RvItemClickListener<GetLeaveApplicationDetails>
    private lateinit var rvCancleItemClickListener: RvItemClickListener<GetLeaveApplicationDetails>
    private lateinit var rvReverseItemClickListener: RvItemClickListener<GetLeaveApplicationDetails>
    private lateinit var binding: ItemLayoutMyLeavesBinding
    /**
     * The two formats work as a pair: inputFormat reads month/day/year and outputFormat writes the
     * same date as day/month/year, so only the order of the first two fields changes.
     */
    val inputFormat: DateFormat = SimpleDateFormat("MM/dd/yyyy")
    val outputFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHMyLeaves {
        binding = ItemLayoutMyLeavesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VHMyLeaves(binding)
    }

    override fun onBindViewHolder(holder: VHMyLeaves, position: Int) {
        val getLeaveDetailsViewData = leaveDetails[position]
        holder.bind(getLeaveDetailsViewData)
        holder.binding.tvTypeOfLeave.text = ": ${getLeaveDetailsViewData?.LEAVETYPE}"

        // Stored dates may carry a time after a space, so only the first space-separated token is
        // parsed. A null date or a token that is not in MM/dd/yyyy form makes parse throw, which
        // aborts the bind for that row.
        val str: List<String>? = getLeaveDetailsViewData?.FROMDATE?.split(" ")
        val inputDate = inputFormat.parse(str?.get(0))
        val outputText = outputFormat.format(inputDate)

        holder.binding.tvFrom.text = ": ${outputText}"

        val str1: List<String>? = getLeaveDetailsViewData?.TODATE?.split(" ")
        val inputToDate = inputFormat.parse(str1?.get(0))
        val outputToText = outputFormat.format(inputToDate)
        holder.binding.tvTo.text = ": ${outputToText}"

        holder.binding.tvReason.text = ": ${getLeaveDetailsViewData?.REASON}"

        // Status matching ignores case. Approved or Approve shows only Reverse, Applied shows
        // Cancel and Modify, and the closed states (deleted, the reverse outcomes, rejected) hide
        // all three. Any other status, including null, falls to the last branch and gets Cancel
        // and Modify.
        if (getLeaveDetailsViewData?.STATUS.equals("Approved", true) ||
            getLeaveDetailsViewData?.STATUS.equals("Approve", true)
        ) {
            holder.binding.btnCancle.visibility = View.GONE
            holder.binding.btnModify.visibility = View.GONE
            holder.binding.btnReverse.visibility = View.VISIBLE
        } else if (getLeaveDetailsViewData?.STATUS.equals("Applied", true)) {
            holder.binding.btnReverse.visibility = View.GONE
            holder.binding.btnCancle.visibility = View.VISIBLE
            holder.binding.btnModify.visibility = View.VISIBLE
        } else if (getLeaveDetailsViewData?.STATUS.equals("DELETED", true) ||
            getLeaveDetailsViewData?.STATUS.equals("REVERSE-APPROVED", true) ||
            getLeaveDetailsViewData?.STATUS.equals("REVERSE-REJECTED", true) ||
            getLeaveDetailsViewData?.STATUS.equals("REVERSED", true) ||
            getLeaveDetailsViewData?.STATUS.equals("rejected", true) ||
            getLeaveDetailsViewData?.STATUS.equals("reject", true)
        ) {
            holder.binding.btnReverse.visibility = View.GONE
            holder.binding.btnCancle.visibility = View.GONE
            holder.binding.btnModify.visibility = View.GONE
        } else {
            holder.binding.btnReverse.visibility = View.GONE
            holder.binding.btnCancle.visibility = View.VISIBLE
            holder.binding.btnModify.visibility = View.VISIBLE
        }

        // The badge is chosen by its own chain. An Approve status shares the approved image, and a
        // status matching none of these branches leaves imgTag's background as it was.
        if (getLeaveDetailsViewData?.STATUS.equals("Approved", true) ||
            getLeaveDetailsViewData?.STATUS.equals("Approve", true)
        ) {
            holder.binding.imgTag.setBackgroundResource(R.drawable.approved)
        } else if (getLeaveDetailsViewData?.STATUS.equals("rejected", true) ||
            getLeaveDetailsViewData?.STATUS.equals("reject", true)
        ) {
            holder.binding.imgTag.setBackgroundResource(R.drawable.rejected)
        } else if (getLeaveDetailsViewData?.STATUS.equals("Applied", true)) {
            holder.binding.imgTag.setBackgroundResource(R.drawable.pending)
        } else if (getLeaveDetailsViewData?.STATUS.equals("REVERSE-APPROVED", true)) {
            holder.binding.imgTag.setBackgroundResource(R.drawable.reverse_approved)
        } else if (getLeaveDetailsViewData?.STATUS.equals("REVERSE-REJECTED", true)) {
            holder.binding.imgTag.setBackgroundResource(R.drawable.reverse_rejected)
        } else if (getLeaveDetailsViewData?.STATUS.equals("REVERSED", true)) {
            holder.binding.imgTag.setBackgroundResource(R.drawable.reverse)
        } else if (getLeaveDetailsViewData?.STATUS.equals("DELETED", true)) {
            holder.binding.imgTag.setBackgroundResource(R.drawable.cancle)
        }


        // Listeners are set again on every bind, so a recycled row always reports the item and
        // position it was last bound to. Each tap reads the lateinit field, which must have been
        // set by then.
        holder.binding.btnReverse.setOnClickListener {
            rvReverseItemClickListener.onItemClickListener(getLeaveDetailsViewData, position)
        }
        holder.binding.btnCancle.setOnClickListener {
            rvCancleItemClickListener.onItemClickListener(getLeaveDetailsViewData, position)
        }

        holder.binding.btnModify.setOnClickListener {
            rvItemClickListener.onItemClickListener(getLeaveDetailsViewData, position)
        }

    }


    override fun getItemCount(): Int {

        return leaveDetails.size

    }

    /**
     * This listener serves the Modify button, and the other two setters serve Cancel and Reverse.
     */
    fun setItemClickListener(rvItemClickListener: RvItemClickListener<GetLeaveApplicationDetails>) {
        this.rvItemClickListener = rvItemClickListener
    }

    fun setCancleItemClickListener(rvItemClickListener: RvItemClickListener<GetLeaveApplicationDetails>) {
        this.rvCancleItemClickListener = rvItemClickListener
    }

    fun setReverseItemClickListener(rvItemClickListener: RvItemClickListener<GetLeaveApplicationDetails>) {
        this.rvReverseItemClickListener = rvItemClickListener
    }

}
