/*
 * Runs the home screen that opens after login. onCreate registers the LiveData observers and then
 * asks for the app version, the approver and the current sign-in status. Each observer parses the
 * raw JSON string it gets back. Approver replies fill the approver id and name on
 * DashboardViewModel. Sign-in replies fill the attendance summary and may open the mark-attendance
 * screen automatically. A newer live version shows a blocking dialog and sets stopForUpdate, which
 * stops any later sign-in reply from touching the summary or redirecting. onResume asks for the
 * sign-in status again only when the shared Constants.attendFlag reads "true".
 */
package com.cyralia.iciciattendance.modules.dashboard

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.data.remote.NetworkResult
import com.cyralia.iciciattendance.databinding.ActivityDashboardBinding
import com.cyralia.iciciattendance.databinding.DialogVersionBinding
import com.cyralia.iciciattendance.modules.approvals.ApprovalsActivity
import com.cyralia.iciciattendance.modules.attendancehistory.MonthlyAttendanceActivity
import com.cyralia.iciciattendance.modules.base.IBaseView
import com.cyralia.iciciattendance.modules.holiday.HolidayActivity
import com.cyralia.iciciattendance.modules.leavemanagement.LeaveManagementActivity
import com.cyralia.iciciattendance.modules.login.AppVersionResponse
import com.cyralia.iciciattendance.modules.login.ApproverRequest
import com.cyralia.iciciattendance.modules.login.ApproverResponse
import com.cyralia.iciciattendance.modules.login.GetSignInStatusRequest
import com.cyralia.iciciattendance.modules.login.LoginViewModel
import com.cyralia.iciciattendance.modules.login.SignInStatusResponse
import com.cyralia.iciciattendance.modules.markattendance.MarkAttendanceActivity
import com.cyralia.iciciattendance.modules.markattendance.MarkAttendanceViewModel
import com.cyralia.iciciattendance.modules.signstatus.SignInStatusByManagerIdActivity
import com.cyralia.iciciattendance.util.Constants
import com.cyralia.iciciattendance.util.DateTimeUtils
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalTime
import org.json.JSONObject

@AndroidEntryPoint
class DashboardActivity : Hilt_DashboardActivity() {
    /**
     * Assigned in onCreate before observers() runs, so every observer and setAttendanceSummary can
     * use it.
     */
    private lateinit var binding: ActivityDashboardBinding
    /**
     * Set only in showVersionDialog and never cleared here. Whether the summary appears therefore
     * depends on whether the sign-in reply arrives before or after the version reply.
     */
    private var stopForUpdate = false
    private var versionDialog: Dialog? = null
    private val markAttendanceViewModel by viewModels<MarkAttendanceViewModel>()
    private val loginViewModel by viewModels<LoginViewModel>()
    private val dashboardViewModel by viewModels<DashboardViewModel>()

    /**
     * Redirects only inside two windows. From 07:00 to 10:00 inclusive it redirects when the
     * sign-in time is empty. After 17:15 it redirects when the logout time is empty. For example,
     * at 08:30 with ATTENDANCETIME "" the mark-attendance screen opens. At 12:00 nothing happens
     * whatever the reply holds.
     */
    private fun checkForTimeInOut(signInStatusResponse: SignInStatusResponse) {
        val inSignInWindow =
            isNowInRange(LocalTime.of(7, 0), LocalTime.of(10, 0), LocalTime.now())
        if (inSignInWindow) {
            // A null ATTENDANCETIME makes this false, so no redirect happens. A whitespace-only
            // value is not empty either, so it does not redirect.
            if (signInStatusResponse.ATTENDANCETIME?.isEmpty() == true) {
                startMarkAttendanceActivity()
            }
        } else if (LocalTime.now().isAfter(LocalTime.of(17, 15))) {
            if (signInStatusResponse.LOGGEDOUTTIME.isEmpty()) {
                startMarkAttendanceActivity()
            }
        }
    }

    /**
     * Every observer is bound to this activity's lifecycle, so replies are handled only while the
     * activity is started.
     */
    private fun observers() {
        loginViewModel.showProgress.observe(this) {
            if (it == true) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }
        }
        loginViewModel.toastMsg.observe(this) {
            showToast(it)
        }

        loginViewModel.signInStatusResponseMutableLiveData.observe(this) {
            when (it) {
                is NetworkResult.Success -> {
                    val response = it.data?.string()
                    loginViewModel.signInStatusResponse.value = response
                    // This only tests that "MSG" appears somewhere in the body. A body without it
                    // gets the generic error toast. Any body with it must also carry "DESC",
                    // because getString throws when that key is missing.
                    if (response?.contains("MSG")!!) {
                        // Case-sensitive here, unlike the approver observer, which ignores case
                        // when it compares DESC.
                        if (JSONObject(response).getString("DESC") == "Invalid Token") {
                            loginViewModel.toastMsg.value = "Session Expired"
                            goToLoginActivity()
                        } else {
                            val signInStatusDataModel = Gson().fromJson(
                                response, SignInStatusResponse::class.java
                            )
                            // Both the summary and the automatic redirect are skipped while an
                            // update dialog is pending.
                            if (signInStatusDataModel?.MSG == "SUCCESS" && !stopForUpdate) {
                                setAttendanceSummary(signInStatusDataModel)
                                checkForTimeInOut(signInStatusDataModel)
                            }
                        }
                    } else {
                        loginViewModel.toastMsg.value = "Something went wrong.Please try again."
                    }
                }

                is NetworkResult.Error -> {

                }

                is NetworkResult.Loading -> {
                }
            }
        }

        dashboardViewModel.approverResponse.observe(this) {
            if (it != null) {
                // The text is matched with case, so a body containing "APPROVER" is taken as a
                // success before the "MSG" check runs.
                if (it.contains("APPROVER")) {
                    val approverResponse = Gson().fromJson(it, ApproverResponse::class.java)
                    if (!approverResponse.approver.isBlank()) {
                        // Expects a string of the form id-name, perhaps wrapped in single quotes.
                        // For example, "'123 - Some Name'" loses its quotes and splits into "123 "
                        // and " Some Name", which trim to id "123" and name "Some Name". If the
                        // name holds a hyphen, only the text up to that hyphen is kept.
                        val approverArray =
                            approverResponse.approver.replace("'", "").split("-")
                        // A value with no hyphen gives a single part, so approverId and
                        // approverName keep their earlier values.
                        if (approverArray.isNotEmpty() && approverArray.size >= 2) {
                            dashboardViewModel.approverId = approverArray[0].trim().toString()
                            dashboardViewModel.approverName = approverArray[1].trim().toString()
                        }
                    } else {
                        dashboardViewModel.toastMsg.value =
                            "Something went wrong.Please try again."
                    }
                } else if (it.contains("MSG", true)) {
                    val strError = JSONObject(it).getString("DESC")
                    if (strError.equals("Invalid Token", true)) {
                        dashboardViewModel.toastMsg.value = "Session Expired"
                        goToLoginActivity()
                    } else {
                        dashboardViewModel.toastMsg.value =
                            "Something went wrong.Please try again."
                    }
                } else {
                    dashboardViewModel.toastMsg.value =
                        "Something went wrong.Please try again."
                }
            } else {
                dashboardViewModel.toastMsg.value =
                    "Something went wrong.Please try again."
            }
        }

        dashboardViewModel.appVersionResponseMutableLiveData.observe(this) {
            when (it) {
                is NetworkResult.Success -> {
                    val response = it.data?.string()
                    // The raw body is stored on loginViewModel even when it is later rejected.
                    loginViewModel.appVersionResponse.value = response
                    // The live link decides whether the dialog is considered at all. The version
                    // compared and the link opened are the live ones.
                    if (response?.contains("androidAppLinkUAT") == true) {
                        val appVersionResponse =
                            Gson().fromJson(response, AppVersionResponse::class.java)

                        // Without a live link no dialog is shown, and stopForUpdate stays false.
                        if (!appVersionResponse?.androidAppLinkLive.isNullOrBlank()) {
                            showVersionDialog(appVersionResponse)
                        }
                    } else {
                        loginViewModel.toastMsg.value = "Something went wrong.Please try again."
                    }
                }

                is NetworkResult.Error -> {
                }

                is NetworkResult.Loading -> {
                }
            }
        }
    }

    private fun startApprovalsActivity() {
        startActivity(Intent(this, ApprovalsActivity::class.java))
    }

    private fun startAttendanceHistoryActivity() {
        startActivity(Intent(this, MonthlyAttendanceActivity::class.java))
    }

    private fun startHolidayActivity() {
        startActivity(Intent(this, HolidayActivity::class.java))
    }

    private fun startLeaveManagementActivity() {
        startActivity(Intent(this, LeaveManagementActivity::class.java))
    }

    /**
     * Reached both from the button and from checkForTimeInOut, so a user can be sent here without
     * tapping anything.
     */
    private fun startMarkAttendanceActivity() {
        startActivity(Intent(this, MarkAttendanceActivity::class.java))
    }

    private fun startSignInStatusByManagerIdActivity() {
        startActivity(Intent(this, SignInStatusByManagerIdActivity::class.java))
    }

    /**
     * Both ends are inclusive, so 07:00:00 and 10:00:00 count as inside. A range with start after
     * stop, such as 22:00 to 02:00, never matches, because now cannot be both not before 22:00 and
     * not after 02:00.
     */
    fun isNowInRange(
        start: LocalTime, stop: LocalTime, now: LocalTime
    ): Boolean {
        return !now.isBefore(start) && !now.isAfter(stop)
    }

    /**
     * Yes calls finishAffinity, which closes every activity in this task rather than only this
     * screen. No simply closes the dialog.
     */
    override fun onBackPressed() {
        showMessageDialog("Do you want to exit the app?", "Yes", object : IBaseView.DialogDismiss {
            override fun onDismiss() {
                finishAffinity()
            }
        }, "No", object : IBaseView.DialogDismiss {
            override fun onDismiss() {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            insets
        }
        // applyTopInset and applyBottomInset attach their own handling, and requestApplyInsets
        // below asks the system to dispatch insets so that handling runs on the first layout.
        applyTopInset(binding.mainBase)
        applyBottomInset(binding.clyAttendanceSummary)
        binding.root.requestApplyInsets()

        // A missing extra becomes the text "null" through toString, so it never equals
        // "pushNotification" and no redirect happens.
        val from = intent.getStringExtra("from").toString()
        timber.log.Timber.d("from=$from")
        if (from.equals("pushNotification", true)) {
            startSignInStatusByManagerIdActivity()
        }
        // The observers are registered before any of the three requests below are started.
        observers()
        dashboardViewModel.getAppVersion()
        dashboardViewModel.getApprover(
            ApproverRequest(
                dashboardViewModel.userId,
                dashboardViewModel.userId,
                dashboardViewModel.token
            )
        )
        // Only the sign-in request checks connectivity first. The version and approver requests
        // above are sent regardless.
        if (Constants.isActiveInternetAvailable(this)) {
            loginViewModel.getSignInStatus(
                GetSignInStatusRequest(
                    loginViewModel.fcmToken,
                    loginViewModel.userId,
                    loginViewModel.token,
                    loginViewModel.userId
                )
            )
        } else {
            showToast("No Internet Connection")
        }

        // For interns the main leave entry turns INVISIBLE, so it still holds its space, while the
        // intern entry is removed with GONE. Everyone else sees both.
        if (loginViewModel.internFlag.equals("Yes", true)) {
            binding.tvLeaveManagement.visibility = View.INVISIBLE
            binding.tvLeaveManagementintern.visibility = View.GONE
        } else {
            binding.tvLeaveManagement.visibility = View.VISIBLE
            binding.tvLeaveManagementintern.visibility = View.VISIBLE
        }
        binding.lblView.text = getString(R.string.viewmodify)
        binding.lblViewintern.text = getString(R.string.viewmodify)
        binding.tabsLayout.visibility = View.VISIBLE
        binding.tabsLayoutintern.visibility = View.GONE
        // When the group is blank the greeting holds only the name. Otherwise the formatted group
        // text is added after a space.
        if (dashboardViewModel.group.isBlank()) {
            binding.tvUsername.text = getString(
                R.string.welcome, dashboardViewModel.userFullnam
            )
        } else {
            binding.tvUsername.text = getString(
                R.string.welcome, dashboardViewModel.userFullnam
            ) + " " + getString(R.string.group_name, dashboardViewModel.group)
        }
        binding.imgNotification.visibility = View.VISIBLE

        binding.tvMarkAttendance.setOnClickListener {
            startMarkAttendanceActivity()
        }
        binding.tvViewAttendance.setOnClickListener {
            startAttendanceHistoryActivity()
        }
        binding.tvApprovals.setOnClickListener {
            startApprovalsActivity()
        }
        binding.tvLeaveManagement.setOnClickListener {
            startLeaveManagementActivity()
        }
        binding.tvLeaveManagementintern.setOnClickListener {
            startLeaveManagementActivity()
        }
        binding.tvAttendanceApprovalintern.setOnClickListener {
            startApprovalsActivity()
        }
        binding.tvViewAttendanceintern.setOnClickListener {
            startAttendanceHistoryActivity()
        }
        binding.imgNotification.setOnClickListener {
            startSignInStatusByManagerIdActivity()
        }
        binding.imgLogout.setOnClickListener {
            showMessageDialog(
                "Do you want to logout from the app?", "Yes", object : IBaseView.DialogDismiss {
                    override fun onDismiss() {
                        goToLoginActivity()
                    }
                }, "No", object : IBaseView.DialogDismiss {
                    override fun onDismiss() {}
                }
            )
        }

    }

    override fun onResume() {
        super.onResume()
        // attendFlag is shared global state read as a string. Only the exact lowercase "true"
        // triggers a refresh.
        timber.log.Timber.d("inside dashboard   ${Constants.attendFlag}")
        if (Constants.attendFlag == "true") {
            // The flag is cleared before the request so each setting causes exactly one refresh.
            // This also covers the first onResume that follows onCreate, which would otherwise
            // send a second sign-in request.
            Constants.attendFlag = "false"
            if (Constants.isActiveInternetAvailable(this)) {
                loginViewModel.getSignInStatus(
                    GetSignInStatusRequest(
                        loginViewModel.fcmToken,
                        loginViewModel.userId,
                        loginViewModel.token,
                        loginViewModel.userId
                    )
                )
            } else {
                showToast("No Internet Connection")
            }
        }
    }

    /**
     * Called only from the sign-in observer with a reply whose MSG is "SUCCESS". The argument is
     * force-unwrapped, so null is not accepted.
     */
    @SuppressLint("SetTextI18n")
    fun setAttendanceSummary(
        signInStatusResponse: SignInStatusResponse?
    ) {
        // The summary is hidden only when sign-in time, late mark and sign-in location are all
        // blank. A missing sign-in time counts as blank.
        if (signInStatusResponse!!.ATTENDANCETIME.isNullOrBlank() && signInStatusResponse.LATEMARKSTATUS.isBlank() && signInStatusResponse.LOGGEDINLOCATION.isBlank()) {
            binding.clyAttendanceSummary.visibility = View.GONE
        } else {
            binding.clyAttendanceSummary.visibility = View.VISIBLE
            binding.tvSignInLocation.text = signInStatusResponse.LOGGEDINLOCATION.toString()
            binding.tvSignInDate.text = DateTimeUtils.getFormattedDate(
                "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy", signInStatusResponse.ATTENDANCETIME
            ) + " "
            binding.tvSignInTime.text = ": " + DateTimeUtils.getFormattedDate(
                "yyyy-dd-MM HH:mm:ss", "hh:mm a", signInStatusResponse.ATTENDANCETIME
            ) + " "

            // Any case of "Y" shows the sign-in time in red. Every other value, including blank,
            // shows it in green.
            if (signInStatusResponse.LATEMARKSTATUS.equals("Y", true)) {
                binding.tvSignInTime.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.red
                    )
                )
            } else {
                binding.tvSignInTime.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.green
                    )
                )
            }
            // Blank location strings are shown as "--", and the sign-out fields below follow the
            // same placeholder rule.
            if (signInStatusResponse.LOGGEDINLOCATION.isNotBlank()) {
                binding.tvSignInLocation.text =
                    signInStatusResponse.LOGGEDINLOCATION.toString()
            } else {
                binding.tvSignInLocation.text = "--"
            }

            // With no logout time both the date and the time show "--". The sign-in fields above
            // have no such fallback.
            if (signInStatusResponse.LOGGEDOUTTIME.isNotBlank()) {
                binding.tvSignOutDate.text = DateTimeUtils.getFormattedDate(
                    "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy", signInStatusResponse.LOGGEDOUTTIME
                ) + " "
                binding.tvSignOutTime.text = DateTimeUtils.getFormattedDate(
                    "yyyy-dd-MM HH:mm:ss", "hh:mm a", signInStatusResponse.LOGGEDOUTTIME
                ) + " "
            } else {
                binding.tvSignOutTime.text = "--"
                binding.tvSignOutDate.text = "--"

            }
            if (signInStatusResponse.LOGGEDOUTLOCATION.isNotBlank()) {
                binding.tvSignOutLocation.text =
                    signInStatusResponse.LOGGEDOUTLOCATION.toString()
            } else {
                binding.tvSignOutLocation.text = "--"
            }
        }
    }

    /**
     * Versions are compared part by part as whole numbers, so "1.10" ranks above "1.9" and a
     * version name with any number of dots, such as "1.2.3", is accepted. The dialog appears
     * only when the live version is strictly greater than the installed one.
     */
    fun showVersionDialog(appVersionResponse: AppVersionResponse?) {
        // Both values are force-unwrapped, so a reply without androidVersionLive throws before any
        // comparison.
        val liveVersion = appVersionResponse?.androidVersionLive!!
        val appUrl = appVersionResponse!!.androidAppLinkLive
        if (compareVersions(liveVersion, getAppVersionName()) > 0) {
            // Set before the dialog is built, so sign-in replies that arrive while it is on screen
            // are already held back.
            stopForUpdate = true
            versionDialog = Dialog(this)
            versionDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val dialogBinding: DialogVersionBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this), R.layout.dialog_version, null, false
            )
            versionDialog?.setContentView(dialogBinding.root)
            // The dialog cannot be dismissed with back or outside taps. The OK handler below opens
            // the link without dismissing it, so it stays up while this activity lives.
            versionDialog?.setCancelable(false)
            val displayMetrics = DisplayMetrics()
            windowManager?.defaultDisplay?.getMetrics(displayMetrics)

            // Get the screen width
            val screenWidth = displayMetrics.widthPixels

            // Set the dialog's width to 90% of the screen width and height to wrap content
            val layoutParams = WindowManager.LayoutParams()
            // Copying the current window attributes first means only width, height and gravity
            // change. For example, a 1080-pixel-wide screen gives a dialog 972 pixels wide.
            layoutParams.copyFrom(versionDialog?.window?.attributes)
            layoutParams.width = (screenWidth * 0.9f).toInt()
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT // Wrap content height
            layoutParams.gravity = Gravity.CENTER

            versionDialog?.window?.attributes = layoutParams
            versionDialog?.show()
            if (!appVersionResponse.whatsNewAndroid.isNullOrBlank()) {
                // Each comma-separated item becomes its own dashed line. For example, "Fix A,Fix
                // B" gives "- Fix A" and "- Fix B" on separate lines. Items are not trimmed, so a
                // space after a comma stays in the text.
                val whatsNew = appVersionResponse.whatsNewAndroid.split(",")
                val whatsNewBuilder = StringBuilder()
                for (item in whatsNew) {
                    whatsNewBuilder.append("- $item")
                    whatsNewBuilder.append("\n")
                }
                dialogBinding.tvWhatsNew.text = whatsNewBuilder

            }
            dialogBinding.btnOk.setOnClickListener {
                // A generic ACTION_VIEW intent lets whatever app handles the live link's scheme
                // open it.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(appUrl)
                startActivity(intent)
            }
        }
    }
}
