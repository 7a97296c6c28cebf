package com.cyralia.iciciattendance.modules.signstatus

import androidx.recyclerview.widget.RecyclerView
import com.cyralia.iciciattendance.databinding.ItemSignInStatusBinding

/**
 * Holds the generated binding for one row; binding.root is the row view.
 */
class VHRvSignInStatus(val binding: ItemSignInStatusBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: USERDETAILS) {
    }
}
