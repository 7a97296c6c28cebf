/*
 * Shows pending attendance-modification records in a RecyclerView, one row per GetModifyAttendance
 * in pendingApprovals, with name, reason and reformatted sign-in and sign-out times. Each row's
 * checkbox takes the adapter-wide selectAll default unless the row was clicked since the last
 * selectAll call. Clicks go to the listener given through setItemCheckedListener, which must be
 * set before the first click.
 */
package com.cyralia.iciciattendance.modules.approvals

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyralia.iciciattendance.databinding.ItemPendingApprovalBinding
import com.cyralia.iciciattendance.util.AppLogger as LogFacade
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.IdentityHashMap
import java.util.Locale

class PendingApprovalRvAdapter(
    val mContext: Context

) : RecyclerView.Adapter<VHPendingApproval>() {

    private lateinit var binding: ItemPendingApprovalBinding

    /**
     * Both are lateinit and get the same listener in setItemCheckedListener; a click before that
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var onItemCheck: OnItemCheckListener<GetModifyAttendance>
    private lateinit var onItemUncheck: OnItemCheckListener<GetModifyAttendance>
    /**
     * Every bind sets each row's checkbox to this value unless the row was clicked since the last selectAll call.
     */
    var selectAll: Boolean = false

    /**
     * Per-row checkbox overrides keyed by object identity, not equals, so replacing the list with
     * new objects drops earlier clicks; selectAll clears it.
     */
    private val rowChecked = IdentityHashMap<GetModifyAttendance, Boolean>()

    var pendingApprovals: ArrayList<GetModifyAttendance> = ArrayList()

    val dateinputFormat: DateFormat = SimpleDateFormat("MM/dd/yyyy")
    val dateoutputFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy")
    /**
     * The English locale lets the AM/PM marker parse whatever the device locale is; the output
     * format uses the default locale.
     */
    val timeinputFormat: SimpleDateFormat = SimpleDateFormat("hh:mm:ss a", Locale.ENGLISH)
    val timeoutputFormat: SimpleDateFormat = SimpleDateFormat("h:mm a")

    override fun getItemCount(): Int {
        return pendingApprovals.size
    }

    /**
     * Clears the per-row overrides and rebinds every row so each checkbox shows the new default.
     */
    fun selectAll(checked: Boolean) {
        selectAll = checked
        rowChecked.clear()
        notifyDataSetChanged()
    }

    fun setItemCheckedListener(onItemCheckListener: OnItemCheckListener<GetModifyAttendance>) {
        onItemCheck = onItemCheckListener
        onItemUncheck = onItemCheckListener
    }

    override fun onBindViewHolder(holder: VHPendingApproval, position: Int) {

        val currentItem: GetModifyAttendance = pendingApprovals[position]

        LogFacade.logger.log("position=" + position + ", nAME=" + currentItem.NAME)

        holder.bind(currentItem)

        var mbinding: ItemPendingApprovalBinding = holder.binding

        mbinding.tvUserName.setText(": " + currentItem.NAME)
        mbinding.tvReason.setText(currentItem.REASON.toString())

        // Date-times arrive as "MM/dd/yyyy hh:mm:ss a" and are shown as "dd/MM/yyyy h:mm AM/PM"
        if(currentItem.SIGNINDATETIME.length == 0)
            mbinding.tvSignInTime.setText("")
        else {


            // Expects date, time and marker separated by single spaces; fewer parts throw
            // IndexOutOfBoundsException and an unparseable part throws ParseException. Example:
            // time "09:05:00 PM" becomes "9:05 PM".
            var str = currentItem.SIGNINDATETIME.split(" ")

            val date = dateinputFormat.parse(str[0])
            val formattedDate = dateoutputFormat.format(date)

            val timedate = timeinputFormat.parse(str[1] + " " + str[2])
            var formattedtime = timeoutputFormat.format(timedate)
            // Uppercases a lowercase am/pm marker that the default locale may produce.
            formattedtime =
                formattedtime.replace("am", "AM").replace("pm", "PM")

            val datetime = formattedDate + " " + formattedtime

            mbinding.tvSignInTime.setText(datetime)
        }

        if(currentItem.SIGNOUTDATETIME.length == 0)
            mbinding.tvSignOutTime.setText("")
        else {
            // Same parsing as sign-in, with the same three-part precondition.
            var outstr = currentItem.SIGNOUTDATETIME.split(" ")

            val date = dateinputFormat.parse(outstr[0])
            val formattedDate = dateoutputFormat.format(date)

            val timedate = timeinputFormat.parse(outstr[1] + " " + outstr[2])
            var formattedtime = timeoutputFormat.format(timedate)
            formattedtime =
                formattedtime.replace("am", "AM").replace("pm", "PM")

            val datetime = formattedDate + " " + formattedtime


            mbinding.tvSignOutTime.setText(datetime)
        }


        // Set on every bind because views are recycled and would otherwise keep the previous row's
        // state; a recorded click then overrides this default.
        if(!selectAll) {
            mbinding.chekbox.isChecked = false
        }
        if(selectAll) {
            mbinding.chekbox.isChecked = true
        }
        rowChecked[currentItem]?.let { mbinding.chekbox.isChecked = it }


        // Replaced on every bind, so a recycled view reports its current item; isChecked has
        // already toggled when this runs, and the new value is stored before the listener is
        // called.
        mbinding.chekbox.setOnClickListener {
            val value: Boolean = mbinding.chekbox.isChecked
            rowChecked[currentItem] = value
            if (value) {
                onItemCheck.onItemCheck(currentItem, position)
            }
            if (!mbinding.chekbox.isChecked) {
                onItemUncheck.onItemUncheck(currentItem, position)
            }
        }



    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHPendingApproval {

        binding = ItemPendingApprovalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VHPendingApproval(binding)


    }




}
