/*
 * Supplies a Spinner with string entries, drawing the closed selection and the dropdown rows from
 * two separate data-bound layouts. Entry 0 acts as a hint: it is drawn in a light gray font and
 * reported as disabled, so it cannot be picked from the dropdown. Every other entry uses the
 * medium font and a darker color. Both view methods reuse convertView by keeping their holder in
 * the root view's tag.
 */
package com.cyralia.iciciattendance.modules.attendancehistory

import android.content.Context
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

/**
 * The list is held by reference and read directly by getCount and both view methods, so changes to
 * it appear only after the adapter is notified of a data change.
 */
class YearSpinnerAdapter(
    var mContext: Context,
    private val itemLayoutResourceId: Int,
    private var spinnerDataList: ArrayList<String>
    ) : BaseAdapter() {
    private var spinnerRvList: ArrayList<String>

    override fun getCount(): Int {
        return spinnerDataList.size
    }

    override fun getItem(position: Int): Any {
        return spinnerDataList[position]
    }

    /**
     * Ids are the positions themselves, so an id stays tied to an entry only while the list order
     * is unchanged.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Draws the collapsed spinner's selected entry. Only a null convertView triggers inflation; a
     * recycled one already carries its CustomSpinnerSelectedVH in its tag, and the cast relies on
     * that view having come from this method.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var holder: CustomSpinnerSelectedVH
        if (convertView == null) {
            val binding: ItemSpinnerSelectedBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_spinner_selected, parent, false
            )
            holder = CustomSpinnerSelectedVH(binding)

            holder.view = binding.root
            holder.view.tag = holder
            // Forces pending data-binding updates to run now rather than on the next frame.
            binding.executePendingBindings()
        } else {
            holder = convertView.tag as CustomSpinnerSelectedVH
        }
        // Position 0 is the hint entry and is styled as such
        if (position == 0) {
            holder.binding.tvSpinnerSelected.setTextColor(ContextCompat.getColor(mContext,
                R.color.gray_silver_chalice
            )
            )
            holder.binding.tvSpinnerSelected.typeface = ResourcesCompat.getFont(mContext, R.font.mulish_light)
        } else {
            holder.binding.tvSpinnerSelected.setTextColor(ContextCompat.getColor(mContext,
                R.color.gray_outer_space_white
            )
            )
            holder.binding.tvSpinnerSelected.typeface = ResourcesCompat.getFont(mContext, R.font.mulish_medium)
        }

        // Color and font are set in both branches on every call, so a recycled view never keeps
        // the hint styling of position 0 or lose it.
        holder.binding.tvSpinnerSelected.text =
            spinnerDataList[position].toString()
        return holder.binding.root
    }

    /**
     * Holder stored in the root view's tag so recycled views skip inflation.
     */
    class CustomSpinnerSelectedVH(val binding: ItemSpinnerSelectedBinding) {
        var view: View = binding.root
    }

    /**
     * Position 0 is the hint and cannot be chosen; with three entries, only positions 1 and 2
     * respond in the dropdown.
     */
    override fun isEnabled(position: Int): Boolean {
        return if (position != 0) {
            true
        } else false
    }

    /**
     * Follows the same reuse and styling pattern as getView for the open dropdown list, but uses
     * its own layout and holder type. parent is nullable in this override, hence parent?.context.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var holder: CustomSpinnerDropdownVH
        if (convertView == null) {
            val binding: ItemCustomSpinnerDropdownBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent?.context),
                R.layout.item_custom_spinner_dropdown, parent, false
            )
            holder = CustomSpinnerDropdownVH(binding)

            holder.view = binding.root
            holder.view.tag = holder
            binding.executePendingBindings()
        } else {
            holder = convertView.tag as CustomSpinnerDropdownVH
        }
        if (position == 0) {
            holder.binding.tvSpinnerDropdown.setTextColor(ContextCompat.getColor(mContext,
                R.color.gray_silver_chalice
            )
            )
            holder.binding.tvSpinnerDropdown.typeface = ResourcesCompat.getFont(mContext, R.font.mulish_light)
        } else {
            holder.binding.tvSpinnerDropdown.setTextColor(ContextCompat.getColor(mContext,
                R.color.gray_outer_space_white
            )
            )
            holder.binding.tvSpinnerDropdown.typeface = ResourcesCompat.getFont(mContext, R.font.mulish_medium)
        }
        holder.binding.tvSpinnerDropdown.text =
            spinnerDataList[position].toString()
        return holder.binding.root
    }

    init {
        spinnerRvList = ArrayList()
    }

    /**
     * Dropdown counterpart of CustomSpinnerSelectedVH, kept in each dropdown row's tag.
     */
    class CustomSpinnerDropdownVH(val binding: ItemCustomSpinnerDropdownBinding) {
        var view: View = binding.root
    }
}
