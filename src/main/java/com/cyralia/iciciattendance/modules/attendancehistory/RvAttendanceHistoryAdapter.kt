/*
 * Binds a list of MonthlyView records to attendance-history rows in a RecyclerView. Each row shows
 * the sign-in date, the sign-in and sign-out times, and the working hours derived from the two
 * timestamps. Row taps go to a listener supplied through setItemClickListener, which must be
 * called before any row is clicked because the lateinit field is read on click.
 */
package com.cyralia.iciciattendance.modules.attendancehistory

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyralia.iciciattendance.databinding.ItemAttendanceHistoryBinding
import com.cyralia.iciciattendance.modules.base.RvItemClickListener
import com.cyralia.iciciattendance.util.DateTimeUtils

class RvAttendanceHistoryAdapter(
    val mContext: Context,
    private val monthlyViewList: ArrayList<MonthlyView>
) : RecyclerView.Adapter<VHMonthlyView>() {
    private lateinit var rvItemClickListener: RvItemClickListener<MonthlyView>
    private lateinit var binding: ItemAttendanceHistoryBinding

    fun setItemClickListener(rvItemClickListener: RvItemClickListener<MonthlyView>) {
        this.rvItemClickListener = rvItemClickListener
    }

    override fun getItemCount(): Int = monthlyViewList.size

    /**
     * Each field shows "--" when its timestamp is null or blank. The date and the time-in both
     * come from SIGNINTIME, reformatted to dd/MM/yyyy and to a 12-hour clock with an AM/PM marker.
     */
    override fun onBindViewHolder(holder: VHMonthlyView, position: Int) {
        val monthlyViewModel = monthlyViewList[position]
        holder.bind(monthlyViewModel)
        val itemBinding: ItemAttendanceHistoryBinding = holder.binding

        if (!monthlyViewModel.SIGNINTIME.isNullOrBlank()) {
            itemBinding.tvDate.text = DateTimeUtils.getFormattedDate("yyyy-MM-dd hh:mm:ss", "dd/MM/yyyy", monthlyViewModel.SIGNINTIME)
        } else {
            itemBinding.tvDate.text = "--"
        }

        if (!monthlyViewModel.SIGNINTIME.isNullOrBlank()) {
            itemBinding.tvTimeIn.text = DateTimeUtils.getFormattedDate("yyyy-MM-dd hh:mm:ss", "hh:mm aa", monthlyViewModel.SIGNINTIME)
        } else {
            itemBinding.tvTimeIn.text = "--"
        }

        if (!monthlyViewModel.SIGNOUTTIME.isNullOrBlank()) {
            itemBinding.tvTimeOut.text = DateTimeUtils.getFormattedDate("yyyy-MM-dd hh:mm:ss", "hh:mm aa", monthlyViewModel.SIGNOUTTIME)
        } else {
            itemBinding.tvTimeOut.text = "--"
        }

        // Working hours need both timestamps. getMillis takes sign-out first and sign-in second,
        // and its result goes to getWorkingHours. Any exception is printed and the text is not
        // set.
        if (!monthlyViewModel.SIGNINTIME.isNullOrBlank() && !monthlyViewModel.SIGNOUTTIME.isNullOrBlank()) {
            try {
                itemBinding.tvWorkingHours.text = (DateTimeUtils.getWorkingHours(
                    DateTimeUtils.getMillis(
                        monthlyViewModel.SIGNOUTTIME,
                        monthlyViewModel.SIGNINTIME,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                )).toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            itemBinding.tvWorkingHours.text = "--"
        }

        // The click reports the bound record with a fixed position of 0, not the adapter position.
        itemBinding.root.setOnClickListener {
            rvItemClickListener.onItemClickListener(monthlyViewModel, 0)
        }
    }

    /**
     * Each new row gets its own inflated binding wrapped in a VHMonthlyView, and the binding field
     * is overwritten on every call.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHMonthlyView {
        val layoutInflater = LayoutInflater.from(parent.context)
        binding = ItemAttendanceHistoryBinding.inflate(layoutInflater, parent, false)
        return VHMonthlyView(binding)
    }
}
