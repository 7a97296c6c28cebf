/*
 * Supplies a Spinner with strings from spinnerDataList, drawing the closed (selected) view and
 * each dropdown row from two separate data-binding layouts. Both getView and getDropDownView reuse
 * rows by keeping a holder in the root view's tag, and both style position 0 apart from the rest.
 * isEnabled stops that first entry from being picked in the dropdown. getCount, getItem and both
 * view methods read the same list by index.
 */
package com.cyralia.iciciattendance.modules.leavemanagement

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil

import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.databinding.ItemCustomSpinnerDropdownBinding
import com.cyralia.iciciattendance.databinding.ItemSpinnerSelectedBinding

class LeaveTypeSpinnerAdapter(
    var mContext: Context,
    private val itemLayoutResourceId: Int,
    private var spinnerDataList: ArrayList<String>
) : BaseAdapter() {

    private var cardResponse: ArrayList<String> = ArrayList()
    override fun getCount(): Int = spinnerDataList.size

    override fun getItem(position: Int): Any = spinnerDataList[position]
    /**
     * Returning false for index 0 makes the first entry unselectable in the open list, so it acts
     * only as a prompt and any real choice has index 1 or more.
     */
    override fun isEnabled(position: Int): Boolean {
       return position != 0
    }
    override fun getItemId(position: Int): Long = position.toLong()
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: CustomSpinnerSelectedVH

        // A row is inflated only when no recycled view is passed in. The holder is stored in the
        // root's tag so the else branch can get it back by cast, which means a convertView without
        // such a tag would fail that cast.
        if (convertView == null) {
            val binding: ItemSpinnerSelectedBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_spinner_selected, parent, false
            )
            holder = CustomSpinnerSelectedVH(binding)
            holder.view = binding.root
            holder.view.tag = holder
            binding.executePendingBindings()
        } else {
            holder = convertView.tag as CustomSpinnerSelectedVH
        }
        val binding = holder.binding

        // Index 0 gets gray_solid and every other entry gets gray_outer_space_white, while both
        // branches set the same bold font, so only the colour marks the first entry here. Both
        // branches must set the colour because a recycled view keeps the styling of the position
        // it last showed.
        if(position == 0){
            binding.tvSpinnerSelected.setTextColor( ContextCompat.getColor(mContext, R.color.gray_solid))
            val typeface: Typeface? = ResourcesCompat.getFont(mContext, R.font.mulish_bold)
            binding.tvSpinnerSelected.setTypeface(typeface)
        }else{
            binding.tvSpinnerSelected.setTextColor( ContextCompat.getColor(mContext, R.color.gray_outer_space_white))
            val typeface: Typeface? = ResourcesCompat.getFont(mContext, R.font.mulish_bold)
            binding.tvSpinnerSelected.setTypeface(typeface)
        }
        binding.tvSpinnerSelected.text = spinnerDataList[position]

        return holder.binding.root
    }

    class CustomSpinnerSelectedVH(val binding: ItemSpinnerSelectedBinding) {
        var view = binding.root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder : CustomSpinnerDropdownVH

        if (convertView == null) {
            val binding : ItemCustomSpinnerDropdownBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent?.context), R.layout.item_custom_spinner_dropdown, parent, false
            )
            holder = CustomSpinnerDropdownVH(binding)
            holder.view = binding.root
            holder.view.tag = holder
            binding.executePendingBindings()
        } else {
            holder = convertView.tag as CustomSpinnerDropdownVH
        }
        val binding = holder.binding


        // In the open list the first entry is drawn lighter (gray_silver_chalice with
        // mulish_light) than the selectable entries (gray_outer_space_white with mulish_medium).
        // As in getView, both branches set the style so recycled rows never carry over the wrong
        // look.
        if(position == 0){
            binding.tvSpinnerDropdown.setTextColor( ContextCompat.getColor(mContext, R.color.gray_silver_chalice))
            val typeface: Typeface? = ResourcesCompat.getFont(mContext, R.font.mulish_light)
            binding.tvSpinnerDropdown.setTypeface(typeface)
        }else{
            binding.tvSpinnerDropdown.setTextColor( ContextCompat.getColor(mContext, R.color.gray_outer_space_white))
            val typeface: Typeface? = ResourcesCompat.getFont(mContext, R.font.mulish_medium)
            binding.tvSpinnerDropdown.setTypeface(typeface)
        }
        binding.tvSpinnerDropdown.text = spinnerDataList[position]

        return holder.binding.root
    }

    class CustomSpinnerDropdownVH(val binding: ItemCustomSpinnerDropdownBinding) {
        var view = binding.root
    }

}
