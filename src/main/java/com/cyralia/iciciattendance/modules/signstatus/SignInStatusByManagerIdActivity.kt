/*
 * Loads the sign-in status of the users under a manager for the current date and shows it in a
 * RecyclerView, with a logout button. onCreate sets up the layout and insets, registers observers
 * on the view model's LiveData, and then starts one fetch if the device is online. The view model
 * returns the reply as a raw JSON string. The list observer parses it with Gson and either refills
 * the shared list and rebinds the adapter, sends the user to login when the token is invalid, or
 * posts an error text to toastMsg. The toastMsg observer then shows that text as a toast.
 */
package com.cyralia.iciciattendance.modules.signstatus

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.cyralia.iciciattendance.databinding.ActivitySignStatusByManagerIdBinding
import com.cyralia.iciciattendance.modules.base.BaseActivity
import com.cyralia.iciciattendance.modules.base.IBaseView
import com.cyralia.iciciattendance.util.Constants
import com.cyralia.iciciattendance.util.DateTimeUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SignInStatusByManagerIdActivity : Hilt_SignInStatusByManagerIdActivity() {

    /**
     * Supplies the userId and token for the request, and the three LiveData streams watched in
     * observers().
     */
    private val signInStatusViewModel : SignInStatusViewModel by viewModels()

    private lateinit var binding: ActivitySignStatusByManagerIdBinding

    /**
     * Backing list handed to the adapter; it is cleared and refilled in place on each successful
     * reply.
     */
    private var mSignInStatusList = ArrayList<USERDETAILS>()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ActivitySignStatusByManagerIdBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            insets
        }

        applyTopInset(binding.imgLogo)
        applyTopInset(binding.imgLogout)
        applyBottomInset(binding.rvSignInStatus)

        // Force insets dispatch
        binding.root.requestApplyInsets()

        observers()

        if (Constants.isActiveInternetAvailable(this)) {
            // The same userId fills both REPORTING_MANAGER_ID and LOGGEDIN_USERID, and the date
            // pattern gives a four-digit year, two-digit month and two-digit day.
            val request = SignInStatusRequest(signInStatusViewModel.userId, DateTimeUtils.currentDate("yyyy-MM-dd"), signInStatusViewModel.userId, signInStatusViewModel.token)
            signInStatusViewModel.getSignStatusByManagerIdList(request)
        } else {
            showToast("No Internet Connection")
        }

        binding.imgNotification.visibility = View.GONE

        binding.imgLogout.setOnClickListener {

            showMessageDialog(
                message = "Do you want to logout from the app?",
                positiveButton = "Yes",
                positiveListener = object : IBaseView.DialogDismiss {
                    override fun onDismiss() {
                        // Only the positive button leaves the screen; the negative listener just
                        // lets the dialog close.
                        goToLoginActivity()
                    }
                },
                negativeButton = "No",
                negativeListener = object : IBaseView.DialogDismiss {
                    override fun onDismiss() {}
                }
            )

        }

    }

    private fun observers(){

        // Any value other than true, including null, dismisses the progress dialog.
        signInStatusViewModel.showProgress.observe(this) { isShow ->

            if (isShow == true) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }

        }

        // The non-null assertion throws if a null message is ever posted.
        signInStatusViewModel.toastMsg.observe(this) { msg ->
            showToast(msg!!)
        }

        signInStatusViewModel.signInStatusList.observe(this) { response ->

            if (response != null) {

                // A plain substring test for the MSG key; any body without it falls through to the
                // generic error toast.
                if (response.contains("MSG")) {

                    val mSignInStatusResponse = Gson().fromJson(response, SignInStatusResponse::class.java)

                    // The comparison ignores case, so "Success" also counts as success.
                    if (mSignInStatusResponse.mSG.equals("SUCCESS", ignoreCase = true)) {

                        // A successful reply with a null or empty list leaves the current rows
                        // unchanged.
                        if (!mSignInStatusResponse.uSERDETAILS.isNullOrEmpty()) {

                            if (mSignInStatusList.isNotEmpty()) {
                                // Clearing first stops repeated emissions from stacking duplicate
                                // rows.
                                mSignInStatusList.clear()
                            }

                            mSignInStatusList.addAll(mSignInStatusResponse.uSERDETAILS.toMutableList())

                            setRvReminderNote()

                        }

                    } else if (mSignInStatusResponse.dESC.equals("Invalid Token", ignoreCase = true)) {

                        // Setting toastMsg here shows the toast through the observer above before
                        // navigation.
                        signInStatusViewModel.toastMsg.value = "Session Expired"

                        goToLoginActivity()

                    } else {

                        // The fallback applies when Gson leaves DESC null, even though the
                        // property is declared non-null.
                        signInStatusViewModel.toastMsg.value = mSignInStatusResponse.dESC ?: "Something went wrong.Please try again."

                    }

                } else {

                    signInStatusViewModel.toastMsg.value = "Something went wrong.Please try again."

                }

            } else {

                signInStatusViewModel.toastMsg.value = "Something went wrong.Please try again."

            }


        }

    }

    /**
     * Each call creates a new adapter and layout manager over the same mSignInStatusList.
     */
    private fun setRvReminderNote(){

        val rvSignInStatusAdapter = RvSignInStatusAdapter(this,mSignInStatusList)
        binding.rvSignInStatus.adapter = rvSignInStatusAdapter

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvSignInStatus.layoutManager = layoutManager
        // Tells RecyclerView that adapter changes will not alter its own size.
        binding.rvSignInStatus.setHasFixedSize(true)


        rvSignInStatusAdapter.setItemClickListener(object : RvSignInStatusItemClickListener<USERDETAILS> {
            override fun onItemClickListener(item: USERDETAILS, position: Int) {
            }
        })

    }

}
