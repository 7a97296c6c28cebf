/*
 * Shows a manager the attendance-modification requests waiting for approval, lets them tick some
 * or all, and sends an approve or reject with a remark. onCreate binds the layout, registers the
 * LiveData observers, builds the list adapter and asks the view model for the pending list when
 * the device is online. The ticked items live in currentSelectedItems, which the adapter's
 * checkbox callbacks and the select-all checkbox keep in step. The action button opens a popup
 * that sends a single request for one item or a bulk request for several. Each response observer
 * shows a toast, sends the user to login when the server reports "Invalid Token", and on success
 * reloads the pending list.
 */
package com.cyralia.iciciattendance.modules.approvals

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.databinding.ActivityApprovalsBinding
import com.cyralia.iciciattendance.databinding.DialogApproveRejectPendingRequestBinding
import com.cyralia.iciciattendance.modules.base.BaseActivity
import com.cyralia.iciciattendance.modules.base.IBaseView
import com.cyralia.iciciattendance.modules.signstatus.SignInStatusByManagerIdActivity
import com.cyralia.iciciattendance.util.Constants
import dagger.hilt.android.AndroidEntryPoint
import com.cyralia.iciciattendance.util.AppLogger as Logger
import org.json.JSONObject

@AndroidEntryPoint
class ApprovalsActivity : Hilt_ApprovalsActivity() {

    /**
     * Set in onCreate before observers or listeners read it.
     */
    lateinit var binding: ActivityApprovalsBinding

    /**
     * A new Dialog replaces this one each time the popup opens, so the response observers dismiss
     * whichever popup was opened last.
     */
    lateinit var dialogApproveRejectPendingRequest: Dialog

    /**
     * Scoped to this activity, so it and its LiveData outlive a configuration change while the
     * activity is recreated.
     */
    private val approvalsViewModel : ApprovalsViewModel by viewModels()

    /**
     * The pending-list observer writes into this adapter's pendingApprovals, so it must exist
     * before the first list response is delivered.
     */
    lateinit var pendingApprovalRvAdapter: PendingApprovalRvAdapter

    /**
     * Mirrors the adapter's rows and is filled in the same loop. Select-all copies from it, and
     * its size is the total that item checks are compared against.
     */
    private var pendingForApprovalList: ArrayList<GetModifyAttendance> = ArrayList()

    /**
     * Items the manager has ticked; their SRNO values, and for a single item its USERID, go into
     * the approve or reject request.
     */
    private val currentSelectedItems: ArrayList<GetModifyAttendance> = ArrayList()

    /**
     * Comma-joined SRNO values for a bulk request, e.g. SRNOs 11 and 12 give "11,12," with a
     * trailing comma. It is cleared each time the popup opens.
     */
    val ids: StringBuilder = StringBuilder()

    /**
     * Registers every LiveData observer against this activity's lifecycle; onCreate calls it once.
     */
    private fun observers(){

        // A true value shows the shared progress dialog; false or null hides it.
        approvalsViewModel.showProgress.observe(this) { showProgress ->
            if (showProgress==true) {
                showProgressDialog()
            }
            else{
                dismissProgressDialog()
            }
        }

        // Every error path below posts to toastMsg, so this observer is where all of them reach
        // the screen; a null message falls back to the generic text.
        approvalsViewModel.toastMsg.observe(this) { message ->
            showToast(message ?: "Something went wrong.Please try again.")
        }

        approvalsViewModel.showProgress.observe(this) { showProgress ->
            if (showProgress == true) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }
        }

        // The response arrives as a raw JSON string. Any body without the text "MSG", and any
        // null, ends in the generic error toast instead of being parsed.
        approvalsViewModel.pendingForApprovalListResponse.observe(this) { getPendingForApprovalResponse ->
            if (getPendingForApprovalResponse != null) {
                if (getPendingForApprovalResponse.contains("MSG")) {
                    val gson = Gson()
                    val response = gson.fromJson(getPendingForApprovalResponse, PendingForApprovalResponse::class.java)
                    // The comparison ignores case, so "Success" also counts as success.
                    if (response.MSG.equals("SUCCESS", true)) {
                        // A fresh list invalidates the old selection, so nothing stays ticked from
                        // rows that were replaced.
                        currentSelectedItems.clear()
                        // Both lists are always filled together, so clearing them only when the
                        // adapter's list is non-empty still leaves both empty before the refill.
                        if (pendingApprovalRvAdapter.pendingApprovals.isNotEmpty()) {
                            pendingApprovalRvAdapter.pendingApprovals.clear()
                            pendingForApprovalList.clear()
                        }
                        for (attendance in response.getModifyAttendanceList) {
                            // Null entries in the server list are skipped, so both lists hold only
                            // real rows.
                            if (attendance != null) {
                                pendingForApprovalList.add(attendance)
                                pendingApprovalRvAdapter.pendingApprovals.add(attendance)
                            }
                        }
                        pendingApprovalRvAdapter.notifyDataSetChanged()

                        // Select-all is hidden when nothing is pending, e.g. after the last
                        // request was approved.
                        if(pendingForApprovalList.isEmpty()){
                            binding.chekboxSelectall.visibility = View.GONE
                            binding.lblSelectAll.visibility = View.GONE
                        }
                        else{
                            binding.chekboxSelectall.visibility = View.VISIBLE
                            binding.lblSelectAll.visibility = View.VISIBLE
                        }
                    } else if (response.DESC.equals("Invalid Token", true)) {
                        approvalsViewModel.toastMsg.postValue("Session Expired")
                        goToLoginActivity()
                    } else {
                        approvalsViewModel.toastMsg.postValue(response.DESC)
                    }
                } else {
                    approvalsViewModel.toastMsg.postValue("Something went wrong.Please try again.")
                }
            } else {
                approvalsViewModel.toastMsg.postValue("Something went wrong.Please try again.")
            }
        }

        // Handles the result of a single approve or reject. MSG is read with JSONObject first and
        // counts as success when it contains "success" in any case, e.g. "Success" or
        // "SUCCESSFUL".
        approvalsViewModel.approveRejectAttendanceResponse.observe(this) { approveRejectAttendanceResponse ->
            if (approveRejectAttendanceResponse != null) {
                if (approveRejectAttendanceResponse.contains("MSG")) {
                    val jsonObject = JSONObject(approveRejectAttendanceResponse)
                    val msg = jsonObject.getString("MSG")
                    if (msg.contains("success", true)) {
                        val gson = Gson()
                        val response = gson.fromJson(approveRejectAttendanceResponse, ApproveRejectAttendanceResponse::class.java)
                        // A non-empty MSG is shown and the pending list is requested again, so the
                        // handled row drops out; an empty MSG shows DESC.
                        if (response.MSG.isNotEmpty()) {
                            approvalsViewModel.toastMsg.postValue(response.MSG)
                            approvalsViewModel.getPendingForApprovalList(
                                PendingForApprovalRequest(
                                    approvalsViewModel.userId,approvalsViewModel.userId,approvalsViewModel.token
                                )
                            )
                            pendingApprovalRvAdapter.notifyDataSetChanged()
                        } else {
                            approvalsViewModel.toastMsg.postValue(response.DESC)
                        }
                    } else {
                        // On failure DESC decides the outcome: an expired token logs the user out,
                        // and anything else gives the generic toast.
                        val desc = jsonObject.getString("DESC")
                        if (desc.contains("Invalid Token", true)) {
                            approvalsViewModel.toastMsg.postValue("Session Expired")
                            goToLoginActivity()
                        }
                        else{
                            approvalsViewModel.toastMsg.postValue("Something went wrong.Please try again.")
                        }
                    }
                  }
                else{
                    approvalsViewModel.toastMsg.postValue("Something went wrong.Please try again.")
                }
            }
            else{
                approvalsViewModel.toastMsg.postValue("Something went wrong.Please try again.")
            }
            // The dialog closes on every outcome, success or failure. It exists only if the
            // action button has opened it in this activity instance.
            if (::dialogApproveRejectPendingRequest.isInitialized) {
                dialogApproveRejectPendingRequest.dismiss()
            }
        }

        // Handles a bulk approve or reject. Only a MSG equal to "FAILED" in any case is a failure;
        // any other non-empty MSG is shown and the pending list reloads.
        approvalsViewModel.approveBulkResponse.observe(this) { approveRejectBulkResponse ->
            if (approveRejectBulkResponse != null) {
                if (approveRejectBulkResponse.contains("MSG")) {
                    val gson = Gson()
                    val response = gson.fromJson(approveRejectBulkResponse, ApproveRejectBulkResponse::class.java)
                    if (response.MSG.isNotEmpty()) {
                        if(response.MSG.equals("FAILED",true)){
                            // A failure that is not "Invalid Token" shows MSG itself, so the toast
                            // reads "FAILED" rather than DESC.
                            if (response.DESC.equals("Invalid Token", true)) {
                                approvalsViewModel.toastMsg.postValue("Session Expired")
                                goToLoginActivity()
                            }
                            else{
                                approvalsViewModel.toastMsg.postValue(response.MSG)
                            }
                        }
                        else{
                            approvalsViewModel.toastMsg.postValue(response.MSG)
                            approvalsViewModel.getPendingForApprovalList(
                                PendingForApprovalRequest(
                                    approvalsViewModel.userId,approvalsViewModel.userId,approvalsViewModel.token
                                )
                            )
                            pendingApprovalRvAdapter.notifyDataSetChanged()
                        }
                    } else {
                        approvalsViewModel.toastMsg.postValue(response.DESC)
                    }
                }  else {
                    approvalsViewModel.toastMsg.postValue("Something went wrong.Please try again.")
                 }
            }
            else{
            approvalsViewModel.toastMsg.postValue("Something went wrong.Please try again.")
        }
            // As with the single result, the popup closes on every bulk outcome.
            if (::dialogApproveRejectPendingRequest.isInitialized) {
                dialogApproveRejectPendingRequest.dismiss()
            }
        }

    }

    /**
     * Builds the adapter and a vertical list, then wires the checkbox callbacks that keep
     * currentSelectedItems and the select-all box in step.
     */
    private fun setPendingApprovalsRv(){
        pendingApprovalRvAdapter= PendingApprovalRvAdapter(this)
        binding.rvPendingApprovals.adapter=pendingApprovalRvAdapter
        val llm = LinearLayoutManager(this)
        llm.orientation = LinearLayoutManager.VERTICAL
        binding.rvPendingApprovals.layoutManager = llm
        binding.rvPendingApprovals.setHasFixedSize(true)
        pendingApprovalRvAdapter.setItemCheckedListener(object : OnItemCheckListener<GetModifyAttendance> {
            override fun onItemCheck(item: GetModifyAttendance, position: Int) {
                // The contains check keeps an item from being added twice when its checkbox fires
                // again.
                if(!currentSelectedItems.contains(item)){
                    currentSelectedItems.add(item!!)
                }
                // Select-all turns on once every row is ticked, e.g. 3 selected out of 3 pending.
                if(currentSelectedItems.size==pendingForApprovalList.size){
                    binding.chekboxSelectall.isChecked=true
                }
            }

            override fun onItemUncheck(item: GetModifyAttendance, position: Int) {
                if (currentSelectedItems.contains(item)) {
                    currentSelectedItems.remove(item)
                }
                // Unticking any row makes the counts differ, so select-all turns off.
                if(currentSelectedItems.size!=pendingForApprovalList.size){
                    binding.chekboxSelectall.isChecked=false
                }
            }
        })
    }

    /**
     * Builds and shows the remark popup. Its Approve and Reject buttons read currentSelectedItems
     * at tap time to build the request.
     */
    private fun showApproveRejectPendingRequestDialog() {
        Logger.d("inside dialog"+currentSelectedItems.size)
        Logger.d("inside dialog"+currentSelectedItems)
        // Cleared here so SRNOs from an earlier popup are not sent again.
        ids.clear()
        dialogApproveRejectPendingRequest = Dialog(this)

        dialogApproveRejectPendingRequest.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val layoutInflater = LayoutInflater.from(this)
        val dialogViewBinding =
            DataBindingUtil.inflate<DialogApproveRejectPendingRequestBinding>(
                layoutInflater, R.layout.dialog_approve_reject_pending_request, null, false
            )
        dialogApproveRejectPendingRequest.setContentView(dialogViewBinding.root)
        // Back presses and outside taps do not close the popup; only imgCancel or a server
        // response closes it.
        dialogApproveRejectPendingRequest.setCancelable(false)
        dialogApproveRejectPendingRequest.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val displayMetrics = DisplayMetrics()
        windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialogApproveRejectPendingRequest.window?.attributes)
        // Width is 90% of the screen, e.g. 1080 px gives 972 px, while height follows the content.
        layoutParams.width = (width * 0.90f).toInt()
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER
        dialogApproveRejectPendingRequest.window?.attributes = layoutParams

        dialogApproveRejectPendingRequest.show()

        dialogViewBinding.imgCancel.setOnClickListener {
            dialogApproveRejectPendingRequest.dismiss()
        }

        // A remark is required. With more than one item selected, their SRNOs go as one bulk
        // request; with exactly one, a single request carries its SRNO and USERID and is sent only
        // when the device is online.
        dialogViewBinding.btnApprove.setOnClickListener {
                val isRemarks = dialogViewBinding.edtRemarks.text?.length!! > 0
                if (isRemarks) {
                    // The action button opens this popup only when the selection is non-empty, so
                    // index 0 exists in the single-item branch.
                    if (currentSelectedItems.size > 1) {
                        for (attendance in currentSelectedItems) {
                            ids.append(attendance.SRNO + ",")
                        }
                        val approveAttendanceBulkRequest = ApproveAttendanceBulkRequest(
                            approvalsViewModel.userId,
                            "Approve",
                            dialogViewBinding.edtRemarks.text.toString(),
                            ids.toString(),
                            approvalsViewModel.userId,
                            approvalsViewModel.token
                        )
                        approvalsViewModel.approveAttendanceBulk(approveAttendanceBulkRequest)
                    } else {
                        val approveRejectAttendanceRequest = ApproveRejectAttendanceRequest(
                            approvalsViewModel.userId,
                            "Approve",
                            dialogViewBinding.edtRemarks.text.toString(),
                            currentSelectedItems[0]?.SRNO ?: "",
                            currentSelectedItems[0]?.USERID ?: "",
                            approvalsViewModel.userId,
                            approvalsViewModel.token
                        )
                        if (Constants.isActiveInternetAvailable(this)) {
                            approvalsViewModel.approveRejectAttendance(approveRejectAttendanceRequest)
                        } else {
                            showToast("No Internet Connection")
                        }
                    }
                }
                else{
                    approvalsViewModel.toastMsg.postValue("Please enter remark")
                }
        }

        // Same flow as Approve, with "Reject" as the action sent to the server.
        dialogViewBinding.btnReject.setOnClickListener {
            val isRemarks = dialogViewBinding.edtRemarks.text?.length!! >0
            if (isRemarks) {
                if (currentSelectedItems.size > 1) {
                    for (attendance in currentSelectedItems) {
                        ids.append(attendance.SRNO + ",")
                    }
                    val approveAttendanceBulkRequest = ApproveAttendanceBulkRequest(
                        approvalsViewModel.userId,
                        "Reject",
                        dialogViewBinding.edtRemarks.text.toString(),
                        ids.toString(),
                        approvalsViewModel.userId,
                        approvalsViewModel.token
                    )
                    approvalsViewModel.approveAttendanceBulk(approveAttendanceBulkRequest)
                } else {
                    val approveRejectAttendanceRequest = ApproveRejectAttendanceRequest(
                        approvalsViewModel.userId,
                        "Reject",
                        dialogViewBinding.edtRemarks.text.toString(),
                        currentSelectedItems[0]?.SRNO ?: "",
                        currentSelectedItems[0]?.USERID ?: "",
                        approvalsViewModel.userId,
                        approvalsViewModel.token
                    )
                    if (Constants.isActiveInternetAvailable(this)) {
                        approvalsViewModel.approveRejectAttendance(approveRejectAttendanceRequest)
                    } else {
                        showToast("No Internet Connection")
                    }
                }
            }
            else{
                approvalsViewModel.toastMsg.postValue("Please enter remark")
            }

        }
    }

    /**
     * Opened from the notification icon.
     */
    private fun startSignInStatusByManagerIdActivity(){
        startActivity(Intent(this, SignInStatusByManagerIdActivity::class.java))
    }

    /**
     * Binds the layout, sets the insets, wires observers and the list, starts the first load, then
     * attaches click handlers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Draw edge-to-edge behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        binding = ActivityApprovalsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The root passes the insets through unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            insets
        }
        // Shift only the nav bar views and the action button by the inset amounts.
        applyTopInset(binding.imgLogo)
        applyTopInset(binding.imgNotification)
        applyTopInset(binding.imgLogout)
        applyBottomInset(binding.btnAction)
        binding.root.requestApplyInsets()
        // The observers run only once the activity is started. By then setPendingApprovalsRv below has
        // created the adapter the callbacks use.
        observers()
        setPendingApprovalsRv()

        // The first load runs only when the device is online; otherwise the list stays empty until
        // a later reload.
        if(Constants.isActiveInternetAvailable(this)) {
            approvalsViewModel.getPendingForApprovalList(
                PendingForApprovalRequest(
                    approvalsViewModel.userId,approvalsViewModel.userId,approvalsViewModel.token
                )
            )
        }
        else{
            showToast("No Internet Connection")
        }

        binding.imgNotification.setOnClickListener {
            startSignInStatusByManagerIdActivity()
        }

        // Asks for confirmation: "Yes" goes to login, while the "No" handler does nothing.
        binding.imgLogout.setOnClickListener {
            showMessageDialog(
                "Do you want to logout from the app?",
                "Yes",
                object : IBaseView.DialogDismiss{
                    override fun onDismiss() {
                        goToLoginActivity()
                    }
                },
                "No",
                object : IBaseView.DialogDismiss{
                    override fun onDismiss() {

                    }
                }
            )
        }

        // The adapter ticks or unticks every row first. The selection is then cleared and rebuilt
        // from pendingForApprovalList, so it ends holding all rows or none, whatever the item
        // callbacks added meanwhile.
        binding.chekboxSelectall.setOnClickListener {
            pendingApprovalRvAdapter.selectAll(binding.chekboxSelectall.isChecked)
            currentSelectedItems.clear()
            if(binding.chekboxSelectall.isChecked){
                Logger.d("ccccccc"+pendingForApprovalList)
                currentSelectedItems.addAll(pendingForApprovalList)
            }
            else{
                currentSelectedItems.clear()
            }
        }
        // The popup opens only when at least one item is selected; otherwise a toast asks for a
        // selection.
        binding.btnAction.setOnClickListener {
            if(currentSelectedItems.isEmpty()){
                showToast("Please select atleast one case")
            }
            else{
                showApproveRejectPendingRequestDialog()
            }
        }

    }
}
