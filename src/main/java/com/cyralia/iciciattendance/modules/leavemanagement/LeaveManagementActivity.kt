/*
 * Hosts the leave-management screen: a three-page ViewPager2 with tabs for applying for leave,
 * listing one's own leaves and approving leave, plus a logout button. The logout button and a
 * session-expiry observer both lead to the login activity. goToApplyLeave lets callers jump back
 * to the first page, optionally handing an application to the view model. viewPager is only
 * assigned in onCreate, so goToApplyLeave must not be called before that.
 */
package com.cyralia.iciciattendance.modules.leavemanagement

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.cyralia.iciciattendance.databinding.ActivityLeaveManagementBinding
import com.cyralia.iciciattendance.modules.base.IBaseView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LeaveManagementActivity : Hilt_LeaveManagementActivity() {

    private lateinit var binding: ActivityLeaveManagementBinding
    /**
     * Assigned in onCreate; reading it earlier, for example through goToApplyLeave, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewPager: ViewPager2

    private val leaveManagementViewModel by viewModels<LeaveManagementViewModel>()

    private val tabTitles = arrayOf(
        "Apply  Leave",
        "My Leaves",
        "Approve Leave"
    )

    /**
     * A null item only switches to the first page; a non-null item is also passed to selectItem
     * after the switch.
     */
    fun goToApplyLeave(item: GetLeaveApplicationDetails?) {
        viewPager.currentItem = 0
        item?.let {
            leaveManagementViewModel.selectItem(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLeaveManagementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Handle window insets using AndroidX
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            insets
        }

        // Apply window insets to specific views
        applyTopInset(binding.imgLogo)
        applyTopInset(binding.imgLogout)
        applyBottomInset(binding.viewPager)

        binding.root.requestApplyInsets()

        // The observer is registered against this activity's lifecycle, so it stops receiving
        // updates once the activity is destroyed.
        observer()
        // Swipe to scroll
        viewPager = binding.viewPager
        val tabLayout = binding.tabLayout

        val adapter = LeaveManagementViewPagerAdapter(supportFragmentManager, lifecycle)
        viewPager.adapter = adapter

        // Titles are picked by position, so the order of tabTitles must match the adapter's
        // fragment order.
        val tabLayoutMediator = TabLayoutMediator(
            tabLayout, viewPager
        ) { tab, position ->
            tab.text = tabTitles[position]
        }
        // attach requires the pager to already have an adapter, which is why the adapter is
        // assigned before this point.
        tabLayoutMediator.attach()

        binding.imgLogout.setOnClickListener {
            showMessageDialog("Do you want to logout from the app?",
                "Yes",
                object : IBaseView.DialogDismiss {
                    override fun onDismiss() {
                        goToLoginActivity()
                    }
                },
                "No",
                object : IBaseView.DialogDismiss {
                    // Choosing "No" just closes the dialog and keeps the user on this screen.
                    override fun onDismiss() {
                    }

                })
        }
    }

    private fun observer() {
        leaveManagementViewModel.isSessionExpired.observe(this) { isSessionExpired ->
            if (isSessionExpired) {
                goToLoginActivity()
            }
        }
    }
}
