/*
 * Shows the signed-in user's leave applications in a list and lets them reverse or cancel a leave
 * with a remark. On creation the fragment registers LiveData observers on the view model, builds
 * the list adapter and requests the leave list. Each response arrives as a raw JSON string, is
 * checked for an "MSG" key, parsed with Gson, and either refreshes the adapter or shows a toast.
 * Reverse and cancel share one remark dialog. After a successful action the list is fetched again,
 * and the refreshed data comes back through the same list observer.
 */
package com.cyralia.iciciattendance.modules.leavemanagement

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.res.Resources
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
import com.google.gson.Gson
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.databinding.DialogReverseDeleteLeaveBinding
import com.cyralia.iciciattendance.databinding.FragmentMyLeaveBinding
import com.cyralia.iciciattendance.modules.base.RvItemClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyLeaveFragment : Hilt_MyLeaveFragment() {

    private lateinit var binding: FragmentMyLeaveBinding
    lateinit var myLeavesRvAdapter: MyLeavesRvAdapter
    /**
     * Reassigned each time the remark dialog opens, so the response observers always dismiss the
     * most recent dialog.
     */
    lateinit var dialogApproveRejectPendingRequest: Dialog
    private val leaveManagementViewModel: LeaveManagementViewModel by viewModels()
    private var progressDialog: ProgressDialog? = null
    /**
     * Set when OK is pressed with a remark and cleared by the first reverse or delete response.
     * LiveData hands its last value to every new observer, so without this gate a stored response
     * would toast again after the view is recreated. It would also touch
     * dialogApproveRejectPendingRequest before it had ever been assigned.
     */
    private var leaveActionPending = false


    companion object {
        @JvmStatic
        fun newInstance() = MyLeaveFragment()

    }

    /**
     * Every observer is bound to viewLifecycleOwner, so deliveries stop when the view is destroyed
     * and resume with the latest value once a new view starts.
     */
    private fun observers() {
        leaveManagementViewModel.showProgress.observe(viewLifecycleOwner
        ) { showProgress: Boolean? ->
            if (showProgress == true) showProgressDialog() else dismissProgressDialog()
        }
        leaveManagementViewModel.toastMsg.observe(viewLifecycleOwner
        ) { msg: String ->
            showToast(msg)
        }

        leaveManagementViewModel.showProgress.observe(viewLifecycleOwner
        ) { showProgress: Boolean? ->
            if (showProgress == true) showProgressDialog() else dismissProgressDialog()
        }

        leaveManagementViewModel.leaveApplicationDetails.observe(viewLifecycleOwner
        )
        { strResponse: String? ->
            if (strResponse != null) {
                // A body without the text "MSG" is treated as unparseable and gets the generic
                // error toast instead of reaching Gson.
                if (strResponse.contains("MSG")) {
                    val getLeaveApplicationDetailsResponse = Gson().fromJson(
                        strResponse,
                        LeaveApplicationDetailsResponse::class.java
                    )
                    // On success the adapter's list is replaced outright rather than merged. A
                    // refetch after a reverse or cancel therefore never duplicates rows.
                    if (getLeaveApplicationDetailsResponse.MSG.equals("SUCCESS", ignoreCase = true))
                    {
                        if (myLeavesRvAdapter.leaveDetails.isNotEmpty()) {
                            myLeavesRvAdapter.leaveDetails.clear()
                        }
                        myLeavesRvAdapter.leaveDetails
                            .addAll(getLeaveApplicationDetailsResponse.getLeaveApplicationDetailsList.toMutableList())
                        myLeavesRvAdapter.notifyDataSetChanged()
                    } else {
                        // A DESC of "Invalid Token", in any letter case, is the only case that
                        // marks the session as expired. Any other failure shows DESC as the toast
                        // text.
                        if (getLeaveApplicationDetailsResponse.DESC
                                .equals("Invalid Token", ignoreCase = true)
                        ) {
                            leaveManagementViewModel.toastMsg.setValue("Session Expired")
                            leaveManagementViewModel.sessionExpired(true)
                        } else {
                            leaveManagementViewModel.toastMsg.setValue(getLeaveApplicationDetailsResponse.DESC)
                        }
                    }
                }
                else {
                    leaveManagementViewModel.toastMsg.setValue("Something went wrong.Please try again.")
                }
            }
            else {
                leaveManagementViewModel.toastMsg.setValue("Something went wrong.Please try again.")
            }
        }


        // Handles the outcome of a reverse request sent from the remark dialog. Responses that
        // arrive while no action is pending are ignored.
        leaveManagementViewModel.reverseLeave.observe(viewLifecycleOwner) { strResponse: String? ->
            if (!leaveActionPending) return@observe
            leaveActionPending = false
            if (strResponse != null)
            {
                if (strResponse.contains("MSG"))
                {
                    // Reverse and delete responses are both parsed as ReverseLeaveResponse, so the
                    // two observers read the same MSG and DESC fields.
                    val reverseLeaveResponse = Gson().fromJson(strResponse, ReverseLeaveResponse::class.java)
                    if (reverseLeaveResponse.MSG.equals("SUCCESS", ignoreCase = true))
                    {
                        leaveManagementViewModel.toastMsg.setValue("Leave Reversed Successfully")
                        // The list is requested again with the user id in both id fields. The new
                        // rows then reach the adapter through the leaveApplicationDetails
                        // observer, not here.
                        leaveManagementViewModel.getLeaveApplicationDetails(
                            GetLeaveAppDetailsRequest(
                                leaveManagementViewModel.userId,
                                leaveManagementViewModel.userId,
                                leaveManagementViewModel.token
                            )
                        )
                        myLeavesRvAdapter.notifyDataSetChanged()
                    } else {
                        if (reverseLeaveResponse.DESC.equals("Invalid Token", ignoreCase = true)
                        ) {
                            leaveManagementViewModel.toastMsg.setValue("Session Expired")
                            leaveManagementViewModel.sessionExpired(true)
                        } else {
                            // Unlike the list observer, a non-token failure here shows MSG rather
                            // than DESC.
                            leaveManagementViewModel.toastMsg.setValue(reverseLeaveResponse.MSG)
                        }
                    }
                } else {
                    leaveManagementViewModel.toastMsg.setValue("Something went wrong.Please try again.")
                }
            } else {
                leaveManagementViewModel.toastMsg.setValue("Something went wrong.Please try again.")
            }
            // Reached on every handled response, whether success, failure or unparseable, so the
            // dialog closes once the server answers.
            dialogApproveRejectPendingRequest.dismiss()
        }

        // Same flow as the reverse observer, but for cancel requests. It differs only in the
        // success toast text.
        leaveManagementViewModel.deleteLeave.observe(viewLifecycleOwner
        ) { strResponse: String? ->
            if (!leaveActionPending) return@observe
            leaveActionPending = false
            if (strResponse != null) {
                if (strResponse.contains("MSG")) {
                    val reverseLeaveResponse = Gson().fromJson(
                        strResponse,
                        ReverseLeaveResponse::class.java
                    )
                    if (reverseLeaveResponse.MSG.equals("SUCCESS", ignoreCase = true)) {
                        leaveManagementViewModel.toastMsg.setValue("Leave Cancelled Successfully")
                        leaveManagementViewModel.getLeaveApplicationDetails(
                            GetLeaveAppDetailsRequest(
                                leaveManagementViewModel.userId,
                                leaveManagementViewModel.userId,
                                leaveManagementViewModel.token
                            )
                        )
                        myLeavesRvAdapter.notifyDataSetChanged()
                    } else {
                        if (reverseLeaveResponse.DESC.equals("Invalid Token", ignoreCase = true)
                        ) {
                            leaveManagementViewModel.toastMsg.setValue("Session Expired")
                            leaveManagementViewModel.sessionExpired(true)
                        } else {
                            leaveManagementViewModel.toastMsg.setValue(reverseLeaveResponse.MSG)
                        }
                    }
                } else {
                    leaveManagementViewModel.toastMsg.setValue("Something went wrong.Please try again.")
                }
            } else {
                leaveManagementViewModel.toastMsg.setValue("Something went wrong.Please try again.")
            }
            dialogApproveRejectPendingRequest.dismiss()
        }
    }


    /**
     * Builds and shows the remark dialog. A flag of "reverse" in any case sends reverseLeave. Any
     * other value, such as the "cancle" passed from setAdapters, sends deleteLeave. Both paths
     * send the same request shape.
     */
    private fun showReverseDeleteLeaveRequestDialog(
        leaveDetail: GetLeaveApplicationDetails?,
        flag: String
    )
   {
        dialogApproveRejectPendingRequest = Dialog(requireContext())
        dialogApproveRejectPendingRequest.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val context: Context? = context
        val inflater = LayoutInflater.from(context)
        val dialogBinding: DialogReverseDeleteLeaveBinding =  DataBindingUtil.inflate(inflater,R.layout.dialog_reverse_delete_leave,null,false)
        dialogApproveRejectPendingRequest.setContentView(dialogBinding.root)
        // With back-press and outside taps disabled, the dialog closes only through imgCancel,
        // btnCancle, or a response observer.
        dialogApproveRejectPendingRequest.setCancelable(false)
        val window: Window? = dialogApproveRejectPendingRequest.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val metrics: DisplayMetrics = DisplayMetrics()
        val display: Resources = requireContext().resources
        val displayMetrics: DisplayMetrics = display.displayMetrics

        var width = displayMetrics.widthPixels;

        var params: WindowManager.LayoutParams = WindowManager.LayoutParams()
        var window1: Window? = dialogApproveRejectPendingRequest.window;
        params.copyFrom(window1?.attributes)
        // The dialog is 90% of the screen width, for example 1080 px gives 972 px. Its height
        // follows its content.
        params.width = (width * .90f).toInt()
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        window1?.attributes = params
        dialogApproveRejectPendingRequest.show()

        dialogBinding.imgCancel.setOnClickListener {
            dialogApproveRejectPendingRequest.dismiss()
        }

        dialogBinding.btnOk.setOnClickListener {

            // Only an empty remark is rejected, so a remark of just spaces is accepted. The dialog
            // stays open after the "Please enter remark" toast.
            if(dialogBinding.edtRemarks.text?.length!! > 0) {
                // The flag is raised before the request is sent, so the response observer treats
                // the reply as belonging to this action.
                leaveActionPending = true

                if (flag.equals("reverse", ignoreCase = true))
                {
                    val remark: String = dialogBinding.edtRemarks.getText().toString()
                    // leaveDetail comes from an adapter click, and its SRNO identifies which leave
                    // the server acts on.
                    val sr: String = leaveDetail!!.SRNO
                    val userID: String = leaveManagementViewModel.userId
                    val token: String = leaveManagementViewModel.token
                    val reverseLeaveRequest = ReverseLeaveRequest(remark, sr, userID, token)
                    leaveManagementViewModel.reverseLeave(reverseLeaveRequest)

                }
                else
                {
                    val remark: String = dialogBinding.edtRemarks.getText().toString()
                    val sr: String = leaveDetail!!.SRNO
                    val userID: String = leaveManagementViewModel.userId
                    val token: String = leaveManagementViewModel.token
                    val reverseLeaveRequest = ReverseLeaveRequest(remark, sr, userID, token)
                    leaveManagementViewModel.deleteLeave(reverseLeaveRequest)

                }

            } else {
                leaveManagementViewModel.toastMsg.setValue("Please enter remark");
            }
        }

        dialogBinding.btnCancle.setOnClickListener {
            dialogApproveRejectPendingRequest.dismiss()
        }
    }



    /**
     * Dismisses whichever progress dialog was last created, if any. The reference is kept, so
     * later calls dismiss the same instance again.
     */
    fun dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentMyLeaveBinding.inflate(
            inflater,
            container, false
        )

        // The list observer uses myLeavesRvAdapter, which setAdapters fills in before the view
        // lifecycle reaches STARTED, the point where LiveData begins delivering.
        observers()
        setAdapters()
        // The initial fetch. Its result fills the adapter through the observer registered above.
        leaveManagementViewModel.getLeaveApplicationDetails(
            GetLeaveAppDetailsRequest(
                leaveManagementViewModel.userId,
                leaveManagementViewModel.userId,
                leaveManagementViewModel.token
            )
        )
        return binding.root
    }


    fun setAdapters() {
        // The adapter also receives the view model, alongside the three click listeners set below.
        myLeavesRvAdapter = MyLeavesRvAdapter(requireContext(), leaveManagementViewModel)
        binding.rvMyLeaves.adapter = myLeavesRvAdapter
        binding.rvMyLeaves.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.rvMyLeaves.setHasFixedSize(true)
        // Tapping a row hands the item to the hosting activity's goToApplyLeave. When the fragment
        // has no activity, the safe call skips it.
        myLeavesRvAdapter.setItemClickListener(object : RvItemClickListener<GetLeaveApplicationDetails> {
            override fun onItemClickListener(item: GetLeaveApplicationDetails, position: Int) {
                val activity: LeaveManagementActivity? =
                    activity as LeaveManagementActivity?
                activity?.goToApplyLeave(item)
            }
        })
        // The reverse action on a row opens the remark dialog in reverse mode.
        myLeavesRvAdapter.setReverseItemClickListener(object : RvItemClickListener<GetLeaveApplicationDetails>{
            override fun onItemClickListener(item: GetLeaveApplicationDetails, position: Int) {
                showReverseDeleteLeaveRequestDialog(item, "reverse")
            }
        })
        // The cancel action opens the same dialog. Its "cancle" flag routes the request to
        // deleteLeave.
        myLeavesRvAdapter.setCancleItemClickListener(object : RvItemClickListener<GetLeaveApplicationDetails>{
            override fun onItemClickListener(item: GetLeaveApplicationDetails, position: Int) {
                showReverseDeleteLeaveRequestDialog(item, "cancle")
            }
        })
    }


    /**
     * Each time menu visibility is set while the fragment is visible, the list is fetched again,
     * so returning to it shows current data.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (isVisible) {
            leaveManagementViewModel.getLeaveApplicationDetails(
                GetLeaveAppDetailsRequest(
                    leaveManagementViewModel.userId,
                    leaveManagementViewModel.userId,
                    leaveManagementViewModel.token
                )
            )
        }
    }

    /**
     * Any earlier dialog is dismissed first, so only one progress dialog is tracked. A blank
     * message falls back to "Please wait...". The observer calls this with no argument.
     */
    fun showProgressDialog(msg: String = "") {
        dismissProgressDialog()
        progressDialog = ProgressDialog(requireContext(), R.style.ColorAccentStyle)
        progressDialog?.setTitle("")
        progressDialog?.setMessage(if (msg.isBlank()) "Please wait..." else msg)
        progressDialog?.isIndeterminate = true
        progressDialog?.setCancelable(false)
        progressDialog?.show()
    }

    /**
     * requireContext throws if the fragment is no longer attached when a toast is requested.
     */
    fun showToast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()

    }

}
