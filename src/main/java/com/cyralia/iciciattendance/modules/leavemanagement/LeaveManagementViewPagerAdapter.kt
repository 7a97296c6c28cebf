/*
 * Supplies the leave screen's three pages to ViewPager2, creating a new fragment for each
 * position; the activity's tab titles follow this position order.
 */
package com.cyralia.iciciattendance.modules.leavemanagement

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

private const val NUM_TABS = 3

class LeaveManagementViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return NUM_TABS
    }

    /**
     * Any position outside 0..2 falls back to the apply-leave page, although getItemCount keeps
     * positions within that range.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ApplyLeaveFragment()
            1 -> MyLeaveFragment()
            2 -> LeaveApprovalFragment()
            else -> ApplyLeaveFragment()
        }
    }

}
