/*
 * Collects a leave application or a change to an existing one, submits it through the
 * activity-scoped LeaveManagementViewModel, and reacts to that view model's LiveData results.
 * onCreateView wires the spinner, the date pickers and the buttons, then asks for leave types. The
 * response fills leaveTypes with display names behind a "Select" row 0 and fills leaveTypesName
 * with codes, so the submit handlers read the code at mSelectedLeaveType - 1. Picking a complete
 * date range requests a day count that fills the days field. An item posted to mutableSelectedItem
 * is loaded into the form and swaps Apply for Modify, and a successful submit or a hidden fragment
 * resets the form.
 */
package com.cyralia.iciciattendance.modules.leavemanagement

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.databinding.FragmentApplyLeaveBinding
import com.cyralia.iciciattendance.util.Constants
import dagger.hilt.android.AndroidEntryPoint
import com.cyralia.iciciattendance.util.AppLogger as Logger
import java.text.SimpleDateFormat
import java.util.Calendar

@AndroidEntryPoint
class ApplyLeaveFragment : Hilt_ApplyLeaveFragment() {

    /**
     * Holds the inflated view binding; the binding getter below throws while this is null, so
     * paths that can run without a view, such as setMenuVisibility, check this field first.
     */
    private var _binding: FragmentApplyLeaveBinding? = null
    private val binding get() = _binding!!
    private var progressDialog: ProgressDialog? = null
    /**
     * Scoped to the host activity, so its LiveData, including mutableSelectedItem, is shared with
     * anything else that uses the same activity's view model.
     */
    private val leaveManagementViewModel: LeaveManagementViewModel by activityViewModels()
    private lateinit var leaveTypeSpinnerAdapter: LeaveTypeSpinnerAdapter
    /**
     * Spinner position of the chosen leave type; 0 means the "Select" row and blocks submission.
     * Position p maps to leaveTypesName[p - 1], so position 2 sends leaveTypesName[1].
     */
    private var mSelectedLeaveType = 0
    /**
     * Display names with the "Select" placeholder at index 0; leaveTypesName below has no
     * placeholder, so the two lists stay offset by exactly one.
     */
    private val leaveTypes = ArrayList<String>()
    private val leaveTypesName = ArrayList<String>()
    /**
     * Request-format dates, year first: a loaded item stores yyyy-MM-dd, while the pickers store
     * unpadded year-month-day.
     */
    private var fromDateReq = ""
    private var toDateReq = ""
    /**
     * Serial number of the loaded item; Modify sends it in the argument position that Apply fills
     * with notify "0".
     */
    private var srNo = ""

    lateinit var myLeavesRvAdapter: BalanceRvAdapter

    /**
     * Registers every observer against viewLifecycleOwner, so they are removed with the view; it
     * must run after _binding is set because the callbacks write to the binding.
     */
    private fun observers() {
        // Any value other than true, including null, dismisses the dialog.
        leaveManagementViewModel.showProgress.observe(viewLifecycleOwner, Observer { showProgress ->
            if (showProgress == true) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }
        })

        // The other observers push their error text into toastMsg, so every message is shown here;
        // a null message falls back to the generic text.
        leaveManagementViewModel.toastMsg.observe(viewLifecycleOwner) { toastMsg ->
            showToast(toastMsg ?: "Something went wrong.Please try again.")
        }

        leaveManagementViewModel.showProgress.observe(
            viewLifecycleOwner,
            Observer { showProgress ->
                if (showProgress == true) {
                    showProgressDialog()
                } else {
                    dismissProgressDialog()
                }
            })

        // The response is a raw JSON string and is parsed only when it contains "MSG"; anything
        // else is shown as a toast unchanged.
        leaveManagementViewModel.getAllLeaveTypes.observe(viewLifecycleOwner) { response ->

            if (response != null) {
                if (response.contains("MSG")) {
                    val loginResponseData =
                        Gson().fromJson(response, GetAllLeaveTypesResponse::class.java)
                    if (loginResponseData.MSG.equals("SUCCESS", true)) {

                        // A successful but empty list leaves the previous lists and adapter as
                        // they were.
                        if (loginResponseData.getLeaveType.isNotEmpty()) {
                            // Both lists are cleared and "Select" is re-added before the loop;
                            // each iteration then appends one name and one code, which keeps the
                            // offset-by-one pairing.
                            leaveTypes.clear()
                            leaveTypesName.clear()
                            leaveTypes.add("Select")
                            loginResponseData.getLeaveType.forEach {
                                leaveTypes.add(it.LEAVENAME)
                                leaveTypesName.add(it.LEAVETYPE)
                            }
                            setSpinners()
                            // setSpinners on the previous line always builds the adapter here,
                            // because leaveTypes holds at least "Select", so the lateinit is
                            // initialized before this call.
                            leaveTypeSpinnerAdapter.notifyDataSetChanged()
                        }

                    } else if (loginResponseData.DESC.equals("Invalid Token", true)) {
                        // "Invalid Token" in DESC, compared case-insensitively, shows a session
                        // message and then hands off to the view model's session-expiry handling.
                        leaveManagementViewModel.toastMsg.value = "Session Expired"
                        leaveManagementViewModel.sessionExpired(true)
                    } else {
                        leaveManagementViewModel.toastMsg.value = loginResponseData.DESC
                    }

                } else {
                    leaveManagementViewModel.toastMsg.value = response
                }
            }
        }

        // Serves both Apply and Modify; a GONE Apply button means the form was in modify mode,
        // which decides the success message and the later button swap.
        leaveManagementViewModel.applyLeaveResponse.observe(viewLifecycleOwner) { response ->

            if (response != null) {
                if (response.contains("MSG")) {
                    val loginResponseData =
                        Gson().fromJson(response, ApplyLeaveResponse::class.java)
                    if (loginResponseData.MSG.equals("SUCCESS", true)) {

                        if (binding.btnApply.visibility == View.GONE) {
                            leaveManagementViewModel.toastMsg.value = "Leave Modified Successfully"
                        } else {
                            leaveManagementViewModel.toastMsg.value = "Leave Appplied Successfully"
                        }
                        // Clears the form; mSelectedLeaveType is reset by hand because the spinner
                        // listener ignores position 0 and would not clear it.
                        binding.tvFromDate.setText("")
                        binding.tvToDate.setText("")
                        binding.edtNoOfDays.setText("")
                        binding.edtReason.setText("")
                        binding.spinnerLeaveType.setSelection(0)
                        mSelectedLeaveType = 0
                        if (binding.btnApply.visibility == View.GONE) {
                            binding.btnModify.visibility = View.GONE
                            binding.btnApply.visibility = View.VISIBLE
                        }

                    } else if (loginResponseData.DESC.equals("Invalid Token", true)) {
                        leaveManagementViewModel.toastMsg.value = "Session Expired"
                        leaveManagementViewModel.sessionExpired(true)
                    } else {
                        leaveManagementViewModel.toastMsg.value = loginResponseData.DESC
                    }

                }
            }
        }


        // Loads an existing leave into the form: server dates are MM/dd/yyyy followed by a
        // space-separated part, only the first token is parsed, it is shown as dd-MM-yyyy and
        // stored as yyyy-MM-dd for the request.
        leaveManagementViewModel.mutableSelectedItem.observe(viewLifecycleOwner) { selectedItem ->
            srNo = selectedItem.SRNO
            val timeFormat = SimpleDateFormat("MM/dd/yyyy")
            val dobFormat = SimpleDateFormat("dd-MM-yyyy")
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")

            val from = selectedItem.FROMDATE?.split(" ")?.get(0)
            val date1 = timeFormat.parse(from)
            binding.tvFromDate.setText(dobFormat.format(date1))
            fromDateReq = dateFormat.format(date1)

            val to = selectedItem.TODATE?.split(" ")?.get(0)
            val date2 = timeFormat.parse(to)
            binding.tvToDate.setText(dobFormat.format(date2))
            toDateReq = dateFormat.format(date2)

            binding.edtNoOfDays.setText(selectedItem.NOOFDAYS)
            binding.edtReason.setText(selectedItem.REASON)
            // Switching to Modify is what later makes the submit observer report a modification
            // and restore Apply.
            binding.btnApply.visibility = View.GONE
            binding.btnModify.visibility = View.VISIBLE

            // Starts at 1 to skip "Select" and matches the item's LEAVETYPE against display names;
            // with no match the selection is left unchanged. The spinner's item-selected listener
            // is what updates mSelectedLeaveType. indexOf returns position itself unless an
            // earlier row has the same name.
            for (position in 1..leaveTypes.size - 1) {
                if (leaveTypes[position] == selectedItem.LEAVETYPE) {
                    binding.spinnerLeaveType.setSelection(leaveTypes.indexOf(leaveTypes[position]))
                    break
                }
            }
        }

        // A successful day count overwrites whatever the user typed into the days field with
        // COUNTINDAYS.
        leaveManagementViewModel.noOfDays.observe(viewLifecycleOwner) { response ->

            if (response != null) {
                if (response.contains("MSG")) {
                    val loginResponseData =
                        Gson().fromJson(response, GetNoofDaysResponse::class.java)
                    if (loginResponseData.MSG.equals("SUCCESS", true)) {

                        binding.edtNoOfDays.setText(loginResponseData.COUNTINDAYS)

                    } else if (loginResponseData.DESC.equals("Invalid Token", true)) {
                        leaveManagementViewModel.toastMsg.value = "Session Expired"
                        leaveManagementViewModel.sessionExpired(true)
                    } else {
                        leaveManagementViewModel.toastMsg.value = loginResponseData.DESC
                    }
                }
            }

        }
    }

    /**
     * Used as the show/hide signal: showing refreshes the leave types, and hiding clears the form
     * and returns it to apply mode. The _binding check matters because the framework can call this
     * before the view exists or after it is gone.
     */
    override fun setMenuVisibility(visible: Boolean) {
        super.setMenuVisibility(visible)
        if (_binding != null) {
            if (visible) {
                leaveManagementViewModel.getAllLeaveTypes(
                    GetAllLeaveTypesRequest(
                        userId = leaveManagementViewModel.userId,
                        token = leaveManagementViewModel.token,
                    )
                )
            } else {
                binding.tvFromDate.setText("")
                binding.tvToDate.setText("")
                binding.edtNoOfDays.setText("")
                binding.edtReason.setText("")
                binding.spinnerLeaveType.setSelection(0)
                mSelectedLeaveType = 0
                if (binding.btnApply.visibility == View.GONE) {
                    binding.btnModify.visibility = View.GONE
                    binding.btnApply.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Builds a new adapter over leaveTypes; with an empty list nothing is built and the lateinit
     * adapter stays unset.
     */
    private fun setSpinners() {
        if (leaveTypes.isNotEmpty()) {
            leaveTypeSpinnerAdapter = LeaveTypeSpinnerAdapter(requireContext(),
                R.layout.item_custom_spinner_dropdown,
                leaveTypes)
            binding.spinnerLeaveType.adapter = leaveTypeSpinnerAdapter
        }
    }

    companion object {

        @JvmStatic
        fun newInstance() = ApplyLeaveFragment()
    }

    /**
     * Dismisses the current dialog but keeps the reference, so a later call dismisses it again.
     */
    fun dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog?.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Order: inflate, attach the spinner listener, ensure the placeholder, register observers,
     * build the spinner, wire the clicks, and only then fetch leave types.
     */
    @SuppressLint("WrongConstant")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentApplyLeaveBinding.inflate(inflater, container, false)

        arguments?.let {
            Logger.getInstance.log("AAAAAAAA" + it.getString("key"))
        }
        binding.spinnerLeaveType.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long,
                ) {
                    // Row 0 is ignored, so going back to "Select" keeps the previous choice; the
                    // resets elsewhere set mSelectedLeaveType to 0 directly.
                    if (position > 0) {
                        mSelectedLeaveType = position
                    }
                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {
                }
            }

        // The placeholder is added before any response arrives, so the spinner always has a row 0.
        // It is added only when the list is empty, so it is never duplicated.
        if (leaveTypes.isEmpty()) {
            leaveTypes.add("Select")
        }
        observers()
        setSpinners()

        binding.btnApply.setOnClickListener {

            // All four fields must be non-empty and a type chosen. The cast requires the host to
            // be LeaveManagementActivity, whose showToast reports the error.
            if (binding.tvFromDate.text.toString().length == 0 ||
                binding.tvToDate.text.toString().length == 0 ||
                binding.edtNoOfDays.text.toString().length == 0 ||
                binding.edtReason.text.toString().length == 0 ||
                (mSelectedLeaveType == 0)
            ) {
                (activity as LeaveManagementActivity).showToast("Please fill all the details")
                return@setOnClickListener
            }

            val notify = "0"

            // Sends status "Applied", notify "0", the leave code at mSelectedLeaveType - 1, the
            // request dates, and userId in two argument positions.
            val request = ApplyLeaveRequest(
                leaveManagementViewModel.approverId,
                "Applied",
                fromDateReq,
                leaveTypesName[mSelectedLeaveType - 1],
                binding.edtNoOfDays.text.toString(),
                binding.edtReason.text.toString(),
                notify,
                toDateReq,
                leaveManagementViewModel.userId,
                leaveManagementViewModel.userId,
                leaveManagementViewModel.token
            )

            Logger.getInstance.log("request-> $request")
            leaveManagementViewModel.applyLeave(request)

        }

        // Same validation as Apply; the request differs only in status "Modified" and in srNo
        // taking notify's place.
        binding.btnModify.setOnClickListener {

            if (binding.tvFromDate.text.toString().length == 0 ||
                binding.tvToDate.text.toString().length == 0 ||
                binding.edtNoOfDays.text.toString().length == 0 ||
                binding.edtReason.text.toString().length == 0 ||
                (mSelectedLeaveType == 0)
            ) {
                (activity as LeaveManagementActivity).showToast("Please fill all the details")
                return@setOnClickListener
            }

            val request = ApplyLeaveRequest(
                leaveManagementViewModel.approverId,
                "Modified",
                fromDateReq,
                leaveTypesName[mSelectedLeaveType - 1],
                binding.edtNoOfDays.text.toString(),
                binding.edtReason.text.toString(),
                srNo,
                toDateReq,
                leaveManagementViewModel.userId,
                leaveManagementViewModel.userId,
                leaveManagementViewModel.token
            )

            Logger.getInstance.log("request-> $request")
            leaveManagementViewModel.applyLeave(request)

        }

        // The dialog opens on today; its callback gives the year, a zero-based month and the day.
        // Day 5 of the first month in year Y stores fromDateReq "Y-1-5" and shows "5-1-Y".
        binding.tvFromDate.setOnClickListener {
            val cal = Calendar.getInstance()
            val dpd =

                DatePickerDialog(requireActivity(),
                    { _, i, i2, i3 ->
                        binding.tvFromDate.setText("")
                        // The field was cleared first, so a rejected pick leaves it empty; a range
                        // is checked only once the other date is present.
                        if (binding.tvToDate.text.toString().length > 0) {
                            val date =
                                SimpleDateFormat("dd-MM-yyyy").parse("${i3}-${i2 + 1}-${i}")
                            val sendDate = SimpleDateFormat("dd-MM-yyyy").parse(
                                binding.tvToDate.text.toString(),
                            )
                            // after() is strict, so a From date equal to the To date is accepted.
                            if (date.after(sendDate)) {
                                binding.edtNoOfDays.setText("")
                                (activity as LeaveManagementActivity).showToast(
                                    "To Date should be equal or less than To Date"
                                )
                                return@DatePickerDialog
                            }
                            // A day count is requested only on this branch, where both ends of the
                            // range exist.
                            fromDateReq = "$i-${i2 + 1}-$i3"
                            binding.tvFromDate.setText("${i3}-${i2 + 1}-$i")
                            leaveManagementViewModel.getNoofDays(
                                GetNoofDaysRequest(
                                    fromDateReq,
                                    toDateReq,
                                    leaveManagementViewModel.userId,
                                    leaveManagementViewModel.userId,
                                    leaveManagementViewModel.token
                                )
                            )


                        } else {
                            // No To date yet, so the date is only stored and no day count is
                            // requested.
                            fromDateReq = "$i-${i2 + 1}-$i3"
                            binding.tvFromDate.setText("${i3}-${i2 + 1}-$i")
                        }
                    },
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH)
                )

            dpd.show()
        }

        // Mirrors the From picker with the comparison reversed: the chosen To date is rejected
        // only if it falls strictly before the From date.
        binding.tvToDate.setOnClickListener {
            val cal = Calendar.getInstance()
            val dpd =

                DatePickerDialog(requireActivity(),
                    { _, i, i2, i3 ->
                        binding.tvToDate.setText("")
                        if (binding.tvFromDate.text.toString().length > 0) {
                            val date =
                                SimpleDateFormat("dd-MM-yyyy").parse("${i3}-${i2 + 1}-${i}")
                            val sendDate = SimpleDateFormat("dd-MM-yyyy").parse(
                                binding.tvFromDate.text.toString(),
                            )
                            if (date.before(sendDate)) {
                                binding.edtNoOfDays.setText("")
                                (activity as LeaveManagementActivity).showToast(
                                    "To Date should be equal or greater than From Date"
                                )
                                return@DatePickerDialog
                            }
                            toDateReq = "$i-${i2 + 1}-$i3"
                            binding.tvToDate.setText("${i3}-${i2 + 1}-$i")
                            // fromDateReq is already set here, because a From date is shown only
                            // after it was stored.
                            leaveManagementViewModel.getNoofDays(
                                GetNoofDaysRequest(
                                    fromDateReq,
                                    toDateReq,
                                    leaveManagementViewModel.userId,
                                    leaveManagementViewModel.userId,
                                    leaveManagementViewModel.token
                                )
                            )


                        } else {
                            toDateReq = "$i-${i2 + 1}-$i3"
                            binding.tvToDate.setText("${i3}-${i2 + 1}-$i")
                        }
                    },
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH)
                )

            dpd.show()
        }

        // Leave types are fetched only when a connection is found; otherwise the spinner keeps
        // just the "Select" row until setMenuVisibility asks again.
        if (Constants.isActiveInternetAvailable(requireContext())) {
            leaveManagementViewModel.getAllLeaveTypes(
                GetAllLeaveTypesRequest(
                    userId = leaveManagementViewModel.userId,
                    token = leaveManagementViewModel.token,
                )
            )
        } else {
            (activity as LeaveManagementActivity).showToast("No Internet Connection")
        }


        return binding.root
    }

    /**
     * Any earlier dialog is dismissed first, so only one is referenced at a time; it cannot be
     * cancelled by the user and shows "Please wait..." for a blank message.
     */
    fun showProgressDialog(msg: String = "") {
        dismissProgressDialog()
        progressDialog = ProgressDialog(requireContext(), R.style.ColorAccentStyle).apply {
            setTitle("")
        }
        progressDialog?.let {
            it.setMessage(if (msg.isBlank()) "Please wait..." else msg)
            it.isIndeterminate = true
            it.setCancelable(false)
            it.show()
        }
    }

    /**
     * requireContext throws if the fragment is no longer attached, so this must be called only
     * while it is attached.
     */
    fun showToast(msg: String) {
        Toast.makeText(requireContext(),
            msg, Toast.LENGTH_SHORT).show()
    }

}
