/*
 * Supplies a Spinner with office entries from spinnerDataList and renders each entry's officeName
 * in two layouts. getView draws the collapsed selection, and getDropDownView draws each row of the
 * open list. Both inflate a data-binding layout only when no recycled view is passed in, keep a
 * holder in the view's tag, and restyle the text on every call. Index 0 is drawn in light grey and
 * reported as disabled, so it acts as a placeholder that shows until a real office is picked.
 */
package com.cyralia.iciciattendance.modules.markattendance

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
import com.cyralia.iciciattendance.databinding.ItemCustomSpinnerSelectedBinding

class OfficeAddressSpinnerAdapter(
    var mContext: Context,
    private val itemLayoutResourceId: Int,
    private var spinnerDataList: ArrayList<OfficeAddressItem>
) : BaseAdapter() {

    /**
     * Counts the placeholder too, so two offices plus the hint give 3.
     */
    override fun getCount(): Int {
        return spinnerDataList.size

    }

    override fun getItem(position: Int): Any {
        return spinnerDataList[position]
    }

    /**
     * Ids are the positions themselves, so an id follows the index rather than the office item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val vh: CustomSpinnerDropdownVH
        if (convertView == null) {
            val binding =
                DataBindingUtil.inflate<ItemCustomSpinnerDropdownBinding>(
                    LayoutInflater.from(parent?.context),
                    com.cyralia.iciciattendance.R.layout.item_custom_spinner_dropdown,
                    parent,
                    false
                )
            vh = CustomSpinnerDropdownVH(binding)
            vh.view = vh.binding.root
            vh.view.tag = vh
            binding.executePendingBindings()
        } else {
            // The cast relies on every recycled row having been built by the branch above, which
            // stores this holder type in the tag.
            vh = convertView.tag as CustomSpinnerDropdownVH
        }
        // Both branches set colour and font because a recycled view keeps the styling of whatever
        // row it showed last; only position 0 gets the hint look.
        vh.binding.let { binding ->
            //Like hint
            if(position == 0) {
                binding.tvSpinnerDropdown.setTextColor(ContextCompat.getColor(mContext, R.color.gray_silver_chalice))
                binding.tvSpinnerDropdown.typeface = ResourcesCompat.getFont(mContext, R.font.mulish_light);
            } else {
                binding.tvSpinnerDropdown.setTextColor(ContextCompat.getColor(mContext, R.color.gray_mine_shaft_gray_silver))
                binding.tvSpinnerDropdown.typeface = ResourcesCompat.getFont(mContext, R.font.mulish_medium);
            }
            // Position indexes the list directly, so it must be below spinnerDataList.size.
            binding.tvSpinnerDropdown.text = spinnerDataList[position].officeName
        }
        return vh.binding.root
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val vh: CustomSpinnerSelectedVH
        if (convertView == null) {
            val binding =
                DataBindingUtil.inflate<ItemCustomSpinnerSelectedBinding>(
                    LayoutInflater.from(parent.context),
                    com.cyralia.iciciattendance.R.layout.item_custom_spinner_selected,
                    parent,
                    false
                )
            vh = CustomSpinnerSelectedVH(binding)
            vh.view = vh.binding.root
            vh.view.tag = vh
            binding.executePendingBindings()
        } else {
            vh = convertView.tag as CustomSpinnerSelectedVH
        }
        // This uses the same styling as the dropdown rows, so while the selection is still index 0
        // the closed spinner shows the hint text.
        vh.binding.let { binding ->
            //Like hint
            if(position == 0) {
                binding.tvSpinnerSelected.setTextColor(ContextCompat.getColor(mContext, R.color.gray_silver_chalice))
                binding.tvSpinnerSelected.typeface = ResourcesCompat.getFont(mContext, R.font.mulish_light);
            } else {
                binding.tvSpinnerSelected.setTextColor(ContextCompat.getColor(mContext, R.color.gray_mine_shaft_gray_silver))
                binding.tvSpinnerSelected.typeface = ResourcesCompat.getFont(mContext, R.font.mulish_medium);
            }
            binding.tvSpinnerSelected.text = spinnerDataList[position].officeName
        }
        return vh.binding.root
    }

    //The first entry works as a hint and can't be selected
    override fun isEnabled(position: Int): Boolean {
        // Returning false for 0 keeps the hint row from being chosen in the dropdown list.
        return position != 0
    }

    /**
     * view starts as binding.root and is set to the same root again after inflation.
     */
    class CustomSpinnerDropdownVH(val binding: ItemCustomSpinnerDropdownBinding) {
        var view: View = binding.root
    }

    class CustomSpinnerSelectedVH(val binding: ItemCustomSpinnerSelectedBinding) {
        var view: View = binding.root
    }
}
