/*
 * Shows the leave applications waiting on the signed-in approver, lets them tick one or more, and
 * sends an approve or reject decision with remarks. The list is requested from the view model when
 * the view is created and again from setMenuVisibility; the JSON string it publishes is parsed
 * with Gson, and only rows whose STATUS is "applied" or "reversed" go into both the adapter's list
 * and pendingForApprovalList. The select-all checkbox and the adapter's check callbacks keep
 * currentSelectedItems in step with the screen. The action button opens a dialog whose buttons
 * send a single or bulk request, and the result observers show a toast, reload the list and close
 * the dialog.
 */
package com.cyralia.iciciattendance.modules.leavemanagement

import com.cyralia.iciciattendance.util.AppLogger as Logger
import android.app.Dialog
import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.databinding.DialogApproveLeavesBinding
import com.cyralia.iciciattendance.databinding.FragmentLeaveApprovalBinding
import com.cyralia.iciciattendance.modules.approvals.ApproveRejectBulkResponse
import com.cyralia.iciciattendance.modules.approvals.OnItemCheckListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class LeaveApprovalFragment : Hilt_LeaveApprovalFragment() {
    private lateinit var binding: FragmentLeaveApprovalBinding
    private val leaveManagementViewModel: LeaveManagementViewModel by viewModels()
    private var progressDialog: ProgressDialog? = null
    /**
     * Set by the dialog buttons to "APPROVE", "REVERSE-APPROVE", "REJECT" or "REVERSE-REJECT". It
     * is sent in the request and read again in the approveReject observer to choose the success
     * toast.
     */
    var action = ""
    /**
     * Holds the comma-joined SRNO values for a bulk request. Each SRNO is followed by a comma, so
     * rows 12 and 15 give "12,15,". It is cleared each time the dialog opens.
     */
    val ids = StringBuilder()
    /**
     * Holds the same rows as the adapter's list. Its size is compared with the selection size to
     * tick or untick the select-all checkbox.
     */
    private val pendingForApprovalList = ArrayList<GetLeaveApplicationDetailsforApprover>()
    /**
     * Keeps items in the order they were ticked. The first item's STATUS decides whether the
     * REVERSE variant of an action is sent.
     */
    private val currentSelectedItems = ArrayList<GetLeaveApplicationDetailsforApprover?>()
    /**
     * Created only when the action button opens the dialog. The result observers check
     * isInitialized before dismissing it, so a value that arrives before any dialog exists is
     * ignored.
     */
    lateinit var dialogApproveRejectPendingRequest: Dialog
    var status = ""


    companion object {
        @JvmStatic
        fun newInstance() = LeaveApprovalFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLeaveApprovalBinding.inflate(inflater, container, false)
        // Replaces the whole selection instead of adding to it. Checked copies every pending row,
        // and unchecked empties the selection, so the selection matches the adapter's select-all
        // state.
        binding.chekboxSelectall.setOnClickListener {
            approveLeavesAdapter.selectAll(binding.chekboxSelectall.isChecked)
            if (binding.chekboxSelectall.isChecked) {
                currentSelectedItems.clear()
                currentSelectedItems.addAll(pendingForApprovalList)

            } else {
                currentSelectedItems.clear()
            }

        }
        binding.btnAction.setOnClickListener {
            // Guards against sending a decision with nothing chosen. Without this check the
            // dialog's buttons would read element 0 of an empty list.
            if (currentSelectedItems.isEmpty()) {
                showToast("Please select atleast one case")
            } else {
                val status = currentSelectedItems.first()?.STATUS
                println(status)
                if (currentSelectedItems.isNotEmpty()) {
                    // Every selected row must share the first row's STATUS, ignoring case. For
                    // example, one "applied" row plus one "reversed" row stops here, because one
                    // request carries a single action for all ids.
                    for (items in currentSelectedItems) {
                        if (!items?.STATUS.equals(
                                currentSelectedItems?.first()?.STATUS, true
                            )
                        ) {
                            showToast("Please select single application status cases for bulk approval")
                            return@setOnClickListener

                        }
                    }
                }

                showApproveRejectLeaveRequestDialog()
            }

        }
        // setAdapter must run before any list result is delivered, because that observer writes
        // into approveLeavesAdapter. LiveData delivers to viewLifecycleOwner only once it is
        // started, which is after onCreateView returns, so the order here works.
        observer()
        setAdapter()
        // The request passes the view model's userId in two places, together with its token. The
        // same request is rebuilt wherever the list is reloaded.
        leaveManagementViewModel.leaveDetailsForApprove(
            LeaveDetailsForApproveRequest(
                leaveManagementViewModel.userId,
                leaveManagementViewModel.userId,
                leaveManagementViewModel.token
            )
        )
        return binding.root

    }

    private fun showApproveRejectLeaveRequestDialog() {
        Logger.log("inside dialog" + currentSelectedItems.size)
        // Empties the SRNO buffer left from an earlier dialog, so a new bulk request does not
        // carry old ids.
        ids.clear()

        dialogApproveRejectPendingRequest = Dialog(requireContext())
        dialogApproveRejectPendingRequest.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding: DialogApproveLeavesBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_approve_leaves, null, false
        )
        dialogApproveRejectPendingRequest.setContentView(binding.root)
        // The dialog cannot be dismissed with back or an outside tap. Only imgCancel or one of the
        // result observers closes it.
        dialogApproveRejectPendingRequest.setCancelable(false)
        val window: Window? = dialogApproveRejectPendingRequest.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val displayMetrics = DisplayMetrics()
        val display =
            requireContext().resources.displayMetrics
        val width = display.widthPixels
        val params = WindowManager.LayoutParams()
        params.copyFrom(window?.attributes)
        // Makes the dialog 90 percent of the screen width. For example, a 1080 px wide screen
        // gives (1080 * 0.9) = 972 px.
        params.width = (width * 0.9f).toInt()
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        window?.attributes = params
        dialogApproveRejectPendingRequest.show()

        binding.imgCancel.setOnClickListener {
            dialogApproveRejectPendingRequest.dismiss()
        }

        // Approve does not require remarks. With more than one row it sends a bulk request with
        // the joined ids, and with one row it sends that row's SRNO and an empty string in the
        // single request.
        binding.btnAccept.setOnClickListener {
            // A STATUS containing "REVERSE" in any case selects REVERSE-APPROVE, and any other
            // value selects APPROVE. A null STATUS becomes "", which also gives APPROVE.
            val status = currentSelectedItems.get(0)?.STATUS ?: ""
            if (status.contains("REVERSE", true)) {
                action = "REVERSE-APPROVE"
            } else {
                action = "APPROVE"
            }
            if (currentSelectedItems.size > 1) {
                for (ap in currentSelectedItems) {
                    ids.append(ap?.SRNO + ",")
                }
                leaveManagementViewModel.approveLeaveBulk(
                    ApproveLeaveBulkRequest(
                        leaveManagementViewModel.userId,
                        action,
                        binding.edtRemarks.text.toString(),
                        ids.toString(),
                        leaveManagementViewModel.userId,
                        leaveManagementViewModel.token
                    )
                )

            } else {
                leaveManagementViewModel.approveRejectLeave(
                    ApproveRejectLeaveRequest(
                        action,
                        leaveManagementViewModel.userId,
                        binding.edtRemarks.text.toString(),
                        currentSelectedItems.get(0)!!.SRNO,
                        "",
                        leaveManagementViewModel.userId,
                        leaveManagementViewModel.token
                    )
                )
            }
        }

        // Reject follows the same single or bulk split as approve, but only after a non-empty
        // remark has been entered.
        binding.btnReject.setOnClickListener {
            val status = currentSelectedItems.get(0)?.STATUS ?: ""
            if (status.contains("REVERSE", true)) {
                action = "REVERSE-REJECT"
            } else {
                action = "REJECT"
            }

            if (binding.edtRemarks.text.toString().isNotEmpty()) {
                if (currentSelectedItems.size > 1) {
                    for (ap in currentSelectedItems) {
                        ids.append(ap?.SRNO + ",")
                    }
                    leaveManagementViewModel.approveLeaveBulk(
                        ApproveLeaveBulkRequest(
                            leaveManagementViewModel.userId,
                            action,
                            binding.edtRemarks.text.toString(),
                            ids.toString(),
                            leaveManagementViewModel.userId,
                            leaveManagementViewModel.token
                        )
                    )

                } else {
                    leaveManagementViewModel.approveRejectLeave(
                        ApproveRejectLeaveRequest(
                            action,
                            leaveManagementViewModel.userId,
                            binding.edtRemarks.text.toString(),
                            currentSelectedItems.get(0)!!.SRNO,
                            "",
                            leaveManagementViewModel.userId,
                            leaveManagementViewModel.token
                        )
                    )
                }
            } else {
                // The message goes through the view model's toastMsg instead of showToast
                // directly. The observer then shows it, and the dialog stays open so a remark can
                // be typed.
                leaveManagementViewModel.toastMsg.setValue("Please enter remark")
            }
        }
    }

    /**
     * Registers every observer against viewLifecycleOwner, so the observers stop when the view is
     * destroyed and are added again on the next onCreateView.
     */
    fun observer() {

        leaveManagementViewModel.showProgress.observe(
            viewLifecycleOwner
        ) {
            if (it == true) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }
        }
        leaveManagementViewModel.toastMsg.observe(
            viewLifecycleOwner
        ) { showToast(it) }

        leaveManagementViewModel.showProgress.observe(
            viewLifecycleOwner
        ) {
            if (it == true) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }
        }

        leaveManagementViewModel.approveReject.observe(
            viewLifecycleOwner
        ) {
            if (!::dialogApproveRejectPendingRequest.isInitialized) return@observe
            if (it != null) {
                // The raw string is searched for "MSG" before Gson parses it. A reply without that
                // text is treated as a failure and is never parsed.
                if (it.contains("MSG")) {
                    var approveRejectLeaveResponse =
                        Gson().fromJson(it, ApproveRejectLeaveResponse::class.java)
                    // An empty MSG means there is no status to check, so the server's DESC text is
                    // shown instead.
                    if (approveRejectLeaveResponse.MSG.length > 0) {
                        if (approveRejectLeaveResponse.MSG.equals("success", true)) {
                            // Clears the select-all checkbox and the adapter's ticks, because the
                            // list reload below replaces the rows.
                            binding.chekboxSelectall.isChecked = false
                            approveLeavesAdapter.selectAll(false)
                            // Picks the toast from the action sent. Only the REVERSE-REJECT
                            // comparison is case-sensitive, and any other action falls through to
                            // the plain rejection message.
                            if (action.equals("REVERSE-APPROVE", true)) {
                                leaveManagementViewModel.toastMsg.setValue("Reverse Leave Approved Successfully")
                            } else if (action.equals("APPROVE", true)) {
                                leaveManagementViewModel.toastMsg.setValue("Leave Approved Successfully")
                            } else if (action == "REVERSE-REJECT") {
                                leaveManagementViewModel.toastMsg.setValue("Reverse Leave Rejected Successfully")
                            } else {
                                leaveManagementViewModel.toastMsg.setValue("Leave Rejected Successfully")
                            }
                            leaveManagementViewModel.leaveDetailsForApprove(
                                LeaveDetailsForApproveRequest(
                                    leaveManagementViewModel.userId,
                                    leaveManagementViewModel.userId,
                                    leaveManagementViewModel.token
                                )
                            )
                            approveLeavesAdapter.notifyDataSetChanged()
                        } else {

                            // A DESC of "Invalid Token", in any case, is reported as an expired
                            // session and passed to the view model. Any other failure shows MSG.
                            if (approveRejectLeaveResponse.DESC.equals("Invalid Token", true)) {
                                leaveManagementViewModel.toastMsg.setValue("Session Expired")
                                leaveManagementViewModel.sessionExpired(true)
                            } else {
                                leaveManagementViewModel.toastMsg.setValue(approveRejectLeaveResponse.MSG)
                            }
                        }
                    } else {
                        leaveManagementViewModel.toastMsg.setValue(approveRejectLeaveResponse.DESC)
                    }
                } else {
                    leaveManagementViewModel.toastMsg.setValue("Something went wrong.Please try again.")
                }
            } else {
                leaveManagementViewModel.toastMsg.setValue("Something went wrong.Please try again.")
            }
            // Runs on every path, success or failure, so the dialog always closes once a result
            // arrives.
            dialogApproveRejectPendingRequest.dismiss()
        }

        leaveManagementViewModel.approveBulk.observe(
            viewLifecycleOwner
        ) {
            if (!::dialogApproveRejectPendingRequest.isInitialized) return@observe
            if (it != null) {
                if (it.contains("MSG")) {
                    var approveRejectLeaveBulkResponse =
                        Gson().fromJson(it, ApproveRejectBulkResponse::class.java)
                    if (approveRejectLeaveBulkResponse.MSG.length > 0) {
                        if (approveRejectLeaveBulkResponse.MSG.equals("success", true)) {
                            binding.chekboxSelectall.isChecked = false
                            approveLeavesAdapter.selectAll(false)
                            // Unlike the single-request observer, the bulk observer shows the
                            // server's MSG itself instead of a message chosen from the action.
                            leaveManagementViewModel.toastMsg.setValue(approveRejectLeaveBulkResponse.MSG)
                            leaveManagementViewModel.leaveDetailsForApprove(
                                LeaveDetailsForApproveRequest(
                                    leaveManagementViewModel.userId,
                                    leaveManagementViewModel.userId,
                                    leaveManagementViewModel.token
                                )
                            )
                            approveLeavesAdapter.notifyDataSetChanged()
                        } else {

                            if (approveRejectLeaveBulkResponse.DESC.equals(
                                    "Invalid Token", true
                                )
                            ) {
                                leaveManagementViewModel.toastMsg.setValue("Session Expired")
                                leaveManagementViewModel.sessionExpired(true)
                            } else {
                                // For bulk requests a failure shows DESC, whereas the
                                // single-request observer shows MSG in this case.
                                leaveManagementViewModel.toastMsg.setValue(approveRejectLeaveBulkResponse.DESC)
                            }
                        }
                    } else {
                        leaveManagementViewModel.toastMsg.setValue(approveRejectLeaveBulkResponse.DESC)
                    }
                } else {
                    leaveManagementViewModel.toastMsg.setValue("Something went wrong.Please try again.")
                }
            } else {
                leaveManagementViewModel.toastMsg.setValue("Something went wrong.Please try again.")
            }
            dialogApproveRejectPendingRequest.dismiss()

        }


        // Rebuilds the pending list from each reply. A "SUCCESS" MSG, in any case, replaces the
        // rows, and other replies go through the same Invalid Token and DESC handling as the
        // action results.
        leaveManagementViewModel.leaveDetailsApprove.observe(
            viewLifecycleOwner
        ) {
            if (it != null) {
                if (it.contains("MSG")) {
                    var leaveDetailsForApproveResponse =
                        Gson().fromJson(it, LeaveDetailsForApproveResponse::class.java)
                    if (leaveDetailsForApproveResponse.MSG.equals("SUCCESS", true)) {
                        // The rows are about to be replaced, so any earlier selection would point
                        // to stale objects.
                        currentSelectedItems.clear()
                        // Both lists are cleared together only when the adapter already holds
                        // rows, which keeps the two lists the same length.
                        if (approveLeavesAdapter.leaveDetails.isNotEmpty()) {
                            approveLeavesAdapter.leaveDetails.clear()
                            pendingForApprovalList.clear()
                        }
                        for (approver in leaveDetailsForApproveResponse.GetLeaveApplicationDetailsforApprover) {

                            // Keeps only rows still awaiting a decision, "applied" or "reversed"
                            // ignoring case. Rows with any other STATUS are dropped from both
                            // lists.
                            if (approver.STATUS.equals("applied", true)
                                || approver.STATUS.equals("reversed", true)
                            ) {
                                approveLeavesAdapter.leaveDetails.add(approver)
                                pendingForApprovalList.add(approver)
                            }
                        }


                        // Hides select-all when there is nothing to select, and shows it
                        // otherwise.
                        if (pendingForApprovalList.isEmpty()) {
                            binding.chekboxSelectall.visibility = View.GONE
                        } else {
                            binding.chekboxSelectall.visibility = View.VISIBLE
                        }
                        approveLeavesAdapter.notifyDataSetChanged()

                    } else {

                        if (leaveDetailsForApproveResponse.DESC.equals("Invalid Token", true)) {
                            leaveManagementViewModel.toastMsg.setValue("Session Expired")
                            leaveManagementViewModel.sessionExpired(true)
                        } else {
                            leaveManagementViewModel.toastMsg.setValue(leaveDetailsForApproveResponse.DESC)
                        }
                    }
                } else {
                    leaveManagementViewModel.toastMsg.setValue("Something went wrong.Please try again.")
                }
            } else {
                leaveManagementViewModel.toastMsg.setValue("Something went wrong.Please try again.")
            }

        }

    }

    /**
     * Dismisses any earlier dialog before creating a new one, so repeated true values from
     * showProgress do not stack dialogs. A blank msg falls back to "Please wait...".
     */
    fun showProgressDialog(msg: String = "") {
        dismissProgressDialog()
        progressDialog = ProgressDialog(requireContext(), R.style.ColorAccentStyle)
        progressDialog?.apply {
            setTitle("")
            setMessage((if (msg.isNotBlank()) msg else "Please wait..."))
            isIndeterminate = true
            setCancelable(false)
            show()
        }
    }

    fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    fun showToast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    lateinit var approveLeavesAdapter: ApproveLeavesAdapter

    /**
     * Builds the adapter with the view model and connects its per-row check callbacks to
     * currentSelectedItems and the select-all checkbox.
     */
    fun setAdapter() {
        approveLeavesAdapter = ApproveLeavesAdapter(requireContext(), leaveManagementViewModel)
        binding.rvApproveLeaves.adapter = approveLeavesAdapter
        binding.rvApproveLeaves.layoutManager = LinearLayoutManager(requireContext()).also {
            it.orientation = RecyclerView.VERTICAL
        }
        binding.rvApproveLeaves.setHasFixedSize(true)
        approveLeavesAdapter.setItemCheckedListener(object :
            OnItemCheckListener<GetLeaveApplicationDetailsforApprover> {
            override fun onItemCheck(item: GetLeaveApplicationDetailsforApprover, position: Int) {
                // The contains check stops a row from being added twice when its tick is reported
                // again.
                if (!currentSelectedItems.contains(item)) {
                    currentSelectedItems.add(item)
                }
                if (pendingForApprovalList.isNotEmpty()) {
                    // Ticks select-all once every pending row is selected. For example, 3 selected
                    // out of 3 pending ticks it, while 2 out of 3 leaves it as it is.
                    if (currentSelectedItems.size == pendingForApprovalList.size) {
                        binding.chekboxSelectall.isChecked = true
                    }
                }
            }

            override fun onItemUncheck(item: GetLeaveApplicationDetailsforApprover, position: Int) {
                if (currentSelectedItems.contains(item)) {
                    currentSelectedItems.remove(item)
                }
                // Any selection count other than the pending count unticks select-all, so removing
                // one row from a full selection clears it.
                if (currentSelectedItems.size != pendingForApprovalList.size) {
                    binding.chekboxSelectall.isChecked = false
                }
            }

        })
    }


    /**
     * The list is reloaded based on isVisible, the fragment's current visibility, and the visible
     * argument is not checked. A call while the fragment is not visible does nothing.
     */
    override fun setMenuVisibility(visible: Boolean) {
        super.setMenuVisibility(visible)
        if (isVisible) {
            leaveManagementViewModel.leaveDetailsForApprove(
                LeaveDetailsForApproveRequest(
                    leaveManagementViewModel.userId,
                    leaveManagementViewModel.userId,
                    leaveManagementViewModel.token
                )
            )
        }

    }
}
