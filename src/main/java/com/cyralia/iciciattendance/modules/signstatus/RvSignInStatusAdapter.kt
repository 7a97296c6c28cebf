/*
 * Binds a list of USERDETAILS records to attendance rows showing user id, name, location and time.
 * Each row's labels read as sign-in or sign-out depending on the record's FLAG. A blank field
 * still shows its label, with an empty value after it. A click listener can be stored through
 * setItemClickListener.
 */
package com.cyralia.iciciattendance.modules.signstatus

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyralia.iciciattendance.databinding.ItemSignInStatusBinding
import com.cyralia.iciciattendance.util.DateTimeUtils

class RvSignInStatusAdapter(
    val mContext: Context,
    private val mSignInStatusList: ArrayList<USERDETAILS>
) : RecyclerView.Adapter<VHRvSignInStatus>() {

    /**
     * Holds only the binding most recently inflated in onCreateViewHolder, while binding rows goes
     * through each holder's own binding.
     */
    private lateinit var binding: ItemSignInStatusBinding

    private var rvItemClickListener: RvSignInStatusItemClickListener<USERDETAILS>? = null

    override fun getItemCount(): Int {
        return mSignInStatusList.size
    }

    fun setItemClickListener(rvItemClickListener: RvSignInStatusItemClickListener<USERDETAILS>) {
        this.rvItemClickListener = rvItemClickListener
    }


    override fun onBindViewHolder(holder: VHRvSignInStatus, position: Int) {
        val itemModel = mSignInStatusList[position]
        holder.bind(itemModel)

        holder.binding.apply {
            if(itemModel?.USERID?.isNotBlank()!!)
            tvUserId.text = "${"User ID"} : ${itemModel.USERID}" else
                tvUserId.text = "${"User ID"} : "

            if(itemModel.NAME.isNotBlank())
                tvUserName.text = "${"Name"} : ${itemModel.NAME}" else
                tvUserName.text = "${"Name"} : "

            // Only the exact value "LOGIN" picks sign-in labels; any other FLAG value gets
            // sign-out labels in the same two views.
            if(itemModel.FLAG.equals("LOGIN")){
                if(itemModel.LOCATIONNAME.isNotBlank())
                    tvSignInLocation.text = "${"Sign In Location"} : ${itemModel.LOCATIONNAME}" else
                    tvSignInLocation.text = "${"Sign In Location"} : "

                if(itemModel.ATTENDANCETIME.isNotBlank())
                    // The stored 24-hour time is reformatted to day-month-year with a 12-hour
                    // clock and an AM/PM marker, so 14:05:00 appears as 02:05:00 PM.
                    tvSignInTime.text = "${"Sign In Time"} : ${DateTimeUtils.getFormattedDate("yyyy-MM-dd H:mm:ss", "dd-MM-yyyy hh:mm:ss a", itemModel.ATTENDANCETIME)}" else
                    tvSignInTime.text = "${"Sign In Time"} : "
            } else {
                if(itemModel.LOCATIONNAME.isNotBlank())
                    tvSignInLocation.text = "${"Sign Out Location"} : ${itemModel.LOCATIONNAME}" else
                    tvSignInLocation.text = "${"Sign Out Location"} : "

                if(itemModel.ATTENDANCETIME.isNotBlank())
                    tvSignInTime.text = "${"Sign Out Time"} : ${DateTimeUtils.getFormattedDate("yyyy-MM-dd H:mm:ss", "dd-MM-yyyy hh:mm:ss a", itemModel.ATTENDANCETIME)}" else
                    tvSignInTime.text = "${"Sign Out Time"} : "
            }


        }

    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHRvSignInStatus {

        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row view itself.
        binding = ItemSignInStatusBinding.inflate(inflater, parent, false)
        return VHRvSignInStatus(binding)
    }
}
