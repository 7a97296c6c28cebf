/*
 * Supplies rows for a month Spinner from a list of strings, for both the closed selection view and
 * the open dropdown list. Position 0 is treated as a hint row. It is drawn in a light gray font in
 * both views, and isEnabled blocks it from being picked in the dropdown. Each view builds its row
 * through data binding and keeps a holder object in the row view's tag, so recycled convertViews
 * skip inflation. Colours and fonts come from mContext, while inflation uses the parent's context.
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
import java.util.ArrayList

/**
 * spinnerDataList is read on every call, so its size and order decide the count and what each
 * position shows; an empty list gives a spinner with no rows.
 */
class MonthSpinnerAdapter(var mContext: Context, private val itemLayoutResourceId: Int, private var spinnerDataList: ArrayList<String>) : BaseAdapter() {

    class CustomSpinnerDropdownVH(val binding: ItemCustomSpinnerDropdownBinding) {
        var view: View = binding.root
    }

    class CustomSpinnerSelectedVH(val binding: ItemSpinnerSelectedBinding) {
        var view: View = binding.root
    }

    override fun getCount(): Int {
        return spinnerDataList.size
    }

    override fun getItem(position: Int): Any {
        return spinnerDataList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        // A fresh row is inflated and tagged with its holder; a recycled row must carry a
        // CustomSpinnerSelectedVH tag, or the cast fails.
        val customSpinnerSelectedVH: CustomSpinnerSelectedVH = if (convertView == null) {
            val itemSpinnerSelectedBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_spinner_selected, parent, false) as ItemSpinnerSelectedBinding
            CustomSpinnerSelectedVH(itemSpinnerSelectedBinding).apply {
                view = itemSpinnerSelectedBinding.root
                view.tag = this
            }.also { itemSpinnerSelectedBinding.executePendingBindings() }
        } else {
            convertView.tag as CustomSpinnerSelectedVH
        }


        val binding = customSpinnerSelectedVH.binding
        // For example, with ["Select month", "January"], position 0 is drawn gray in the light
        // font, and position 1 uses the darker colour and the medium font.
        if (position == 0) {
            binding.tvSpinnerSelected.setTextColor(ContextCompat.getColor(mContext, R.color.gray_silver_chalice))
            binding.tvSpinnerSelected.typeface = ResourcesCompat.getFont(mContext, R.font.mulish_light)
        } else {
            binding.tvSpinnerSelected.setTextColor(ContextCompat.getColor(mContext, R.color.gray_outer_space_white))
            binding.tvSpinnerSelected.typeface = ResourcesCompat.getFont(mContext, R.font.mulish_medium)
        }

        binding.tvSpinnerSelected.text = spinnerDataList[position]
        return customSpinnerSelectedVH.binding.root
    }


    /**
     * Same holder-in-tag reuse as getView, but with the dropdown layout, so recycled rows must be
     * tagged with CustomSpinnerDropdownVH.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val customSpinnerDropdownVH: CustomSpinnerDropdownVH = if (convertView == null) {
            val itemCustomSpinnerDropdownBinding = DataBindingUtil.inflate(LayoutInflater.from(parent?.context), R.layout.item_custom_spinner_dropdown, parent, false) as ItemCustomSpinnerDropdownBinding
            CustomSpinnerDropdownVH(itemCustomSpinnerDropdownBinding).apply {
                view = itemCustomSpinnerDropdownBinding.root
                view.tag = this
            }.also { itemCustomSpinnerDropdownBinding.executePendingBindings() }
        } else {
            convertView.tag as CustomSpinnerDropdownVH
        }

        val binding = customSpinnerDropdownVH.binding

        // Both branches set colour and typeface, so a recycled row never keeps the styling from
        // its previous position.
        if (position == 0) {
            binding.tvSpinnerDropdown.setTextColor(ContextCompat.getColor(mContext, R.color.gray_silver_chalice))
            binding.tvSpinnerDropdown.typeface = ResourcesCompat.getFont(mContext, R.font.mulish_light)
        } else {
            binding.tvSpinnerDropdown.setTextColor(ContextCompat.getColor(mContext, R.color.gray_outer_space_white))
            binding.tvSpinnerDropdown.typeface = ResourcesCompat.getFont(mContext, R.font.mulish_medium)
        }

        binding.tvSpinnerDropdown.text = spinnerDataList[position]
        return customSpinnerDropdownVH.binding.root
    }

    /**
     * Disables the position-0 hint row so it cannot be chosen from the dropdown; every other
     * position can be selected.
     */
    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }

}
