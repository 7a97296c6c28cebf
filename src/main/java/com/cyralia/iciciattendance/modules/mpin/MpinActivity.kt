/*
 * Runs the MPIN screen, where the user either sets a new four-character MPIN and confirms it, or
 * enters an existing one by typing or by biometric, and then opens the dashboard once the server
 * confirms sign-in status. onCreate reads the logged-in and MPIN-set flags from MpinViewModel,
 * registers the observers, starts the app version check and lays out the screen for the set or
 * enter case. Text watchers and buttons call mpinViewModel.validateMpin(). The set and validate
 * responses come back as JSON strings on LiveData, and a success sets mpinValidate to true, whose
 * observer sends a GetSignInStatusRequest through LoginViewModel. A newer live version shows an
 * update dialog that cannot be cancelled and sets stopLoginForUpdate, which blocks that sign-in
 * step from then on.
 */
package com.cyralia.iciciattendance.modules.mpin

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.data.remote.NetworkResult
import com.cyralia.iciciattendance.databinding.ActivityMpinBinding
import com.cyralia.iciciattendance.databinding.DialogVersionBinding
import com.cyralia.iciciattendance.modules.base.BaseActivity
import com.cyralia.iciciattendance.modules.base.IPermissionManager
import com.cyralia.iciciattendance.modules.dashboard.DashboardActivity
import com.cyralia.iciciattendance.modules.login.AppVersionResponse
import com.cyralia.iciciattendance.modules.login.GetSignInStatusRequest
import com.cyralia.iciciattendance.modules.login.LoginViewModel
import com.cyralia.iciciattendance.modules.login.SignInStatusResponse
import com.cyralia.iciciattendance.modules.markattendance.MarkAttendanceActivity
import com.cyralia.iciciattendance.util.Constants
import com.cyralia.iciciattendance.util.KeyboardUtil
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import timber.log.Timber
import java.util.concurrent.Executor
import kotlin.system.exitProcess

@AndroidEntryPoint
class MpinActivity : Hilt_MpinActivity() {
    /**
     * Inflated at the start of onCreate; every helper that touches binding relies on onCreate
     * having run first.
     */
    private lateinit var binding: ActivityMpinBinding
    /**
     * Copied once in onCreate and never refreshed, so later changes in the view model do not reach
     * it; only the automatic biometric prompt reads it.
     */
    private var isLoggedIn = false
    /**
     * Chooses the layout and how edtSetMpin's watcher behaves: false means set-and-confirm, true
     * means enter the existing MPIN.
     */
    private var isMpinSet = false
    /**
     * Taken from the "from" intent extra, or "" when absent, and passed unchanged to
     * DashboardActivity.
     */
    var from = ""
    /**
     * Null until showVersionDialog finds a newer live version.
     */
    private var versionDialog: Dialog? = null
    /**
     * Set to true only in showVersionDialog and never reset here; once true, the mpinValidate
     * observer ignores every value, so no sign-in status request is sent for the rest of this
     * activity's life.
     */
    private var stopLoginForUpdate = false
    private val mpinViewModel: MpinViewModel by viewModels()
    /**
     * Supplies fcmToken and userId for the sign-in request and holds the sign-in and version
     * LiveData read below.
     */
    private val loginViewModel: LoginViewModel by viewModels()
    /**
     * Greys out submit; the watchers call it whenever an entry is not exactly four characters.
     */
    private fun disableSubmit() {
        binding.btnSubmit.isEnabled = false
        binding.btnSubmit.isClickable = false
        binding.btnSubmit.isClickable = false
        binding.btnSubmit.setBackgroundResource(R.drawable.bg_btn_gray_gallery)
    }

    private fun enableSubmit() {
        binding.btnSubmit.isEnabled = true
        binding.btnSubmit.isClickable = true
        binding.btnSubmit.isClickable = true
        binding.btnSubmit.setBackgroundResource(R.drawable.bg_btn_orange)
    }

    /**
     * Registers every observer with this activity as lifecycle owner, so callbacks run only while
     * it is started and are removed when it is destroyed.
     */
    private fun observers() {
        mpinViewModel.showProgress.observe(this, Observer {
            if (it == true) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }
        })
        mpinViewModel.toastMsg.observe(this, Observer {
            // A null message falls back to the generic retry text.
            showToast(it ?: "Something went wrong.Please try again.")
        })
        // Success from either the set path or the validate path ends here as true; false only
        // clears the first field.
        mpinViewModel.mpinValidate.observe(this, Observer {
            if (!stopLoginForUpdate) {
                if (it) {
                    KeyboardUtil.hideSoftKeyboard(this)
                    // Uses the token just stored by the set or validate observer, which is why
                    // those observers assign token before they set mpinValidate.
                    loginViewModel.getSignInStatus(
                        GetSignInStatusRequest(
                            loginViewModel.fcmToken,
                            loginViewModel.userId,
                            mpinViewModel.token,
                            loginViewModel.userId,
                        )
                    )
                } else {
                    // Clearing the field runs its watcher with length 0, which disables submit.
                    binding.edtSetMpin.setText("")
                }
            }

        })
        mpinViewModel.setMpinResponse.observe(this, Observer {
            if (it != null) {
                // A body without "MSG" is ignored here with no toast, unlike the validate path
                // below, which shows "Invalid MPIN".
                if (it.contains("MSG")) {
                    // setValue on the main thread delivers to active observers at once, so the
                    // token and the mpin must be assigned before mpinValidate is set, or the
                    // sign-in request would carry the old token.
                    val mrn = Gson().fromJson(it, MpinResponseNew::class.java)
                    if (mrn.MSG.equals("SUCCESS", ignoreCase = true)) {
                        mpinViewModel.token = mrn.token
                        mpinViewModel.setIsMpin(true)
                        // Keeps the trimmed new MPIN so that a later biometric login can send it.
                        mpinViewModel.mpin =
                            mpinViewModel.setMpin.get().toString().trim()
                        mpinViewModel.mpinValidate.value = true
                        mpinViewModel.toastMsg.value = "MPIN Saved Successfully."
                    } else {
                        mpinViewModel.toastMsg.value=mrn.DESC
                    }
                }
            } else {
                mpinViewModel.toastMsg.value = "Something went wrong.Please try again."
            }

        })
        mpinViewModel.validateMpinResponse.observe(this, Observer {
            if (it != null) {
                if (it.contains("MSG")) {
                    val mrn = Gson().fromJson(it, MpinResponseNew::class.java)
                    // Validation success is "AUTHENTICATE_SUCCESS", compared without case; unlike
                    // the set path, mpin is left unchanged.
                    if (mrn.MSG.equals("AUTHENTICATE_SUCCESS", ignoreCase = true)) {
                        mpinViewModel.token = mrn.token
                        mpinViewModel.setIsMpin(true)
                        mpinViewModel.mpinValidate.value = true

                    } else {
                        mpinViewModel.toastMsg.value= mrn.DESC
                    }
                } else {
                    mpinViewModel.toastMsg.value = "Invalid MPIN"
                }
            } else {
                mpinViewModel.toastMsg.value = "Something went wrong.Please try again."
            }
        })

        // A result already held before this screen was created has had its body read; it is not
        // handled a second time.
        val handledSignInStatus = loginViewModel.signInStatusResponseMutableLiveData.value
        // Only Success is handled; Error and Loading do nothing, so a failed call leaves the user
        // on this screen with no message.
        loginViewModel.signInStatusResponseMutableLiveData.observe(this, Observer {
            when (it) {
                is NetworkResult.Success -> {
                    // The check is by identity, so only that same object is skipped; any new
                    // Success instance is processed.
                    if (it === handledSignInStatus) return@Observer
                    // The raw text is also saved in signInStatusResponse for other observers of
                    // LoginViewModel.
                    val signInStatus = it.data?.string()
                    loginViewModel.signInStatusResponse.setValue(
                        signInStatus
                    )
                    // A null body makes signInStatus null, and the !! then throws a
                    // NullPointerException.
                    if (signInStatus?.contains("MSG")!!) {
                        val jsonObject = JSONObject(
                            signInStatus
                        )
                        // getString throws a JSONException when "DESC" is missing; only an exact
                        // "Invalid Token" sends the user back to login.
                        if (jsonObject.getString("DESC") == "Invalid Token") {
                            loginViewModel.toastMsg.value = "Session Expired"
                            goToLoginActivity()
                        } else {
                            val response = Gson().fromJson(
                                signInStatus,
                                SignInStatusResponse::class.java
                            )
                            // Any MSG other than "SUCCESS" does nothing, and the screen stays as
                            // it is.
                            if (response?.MSG == "SUCCESS") {
                                startDashboardActivity()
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

        })
        // Runs the version check result through the same body-to-string step as sign-in status.
        mpinViewModel.appVersionResponseMutableLiveData.observe(this, Observer {
            when (it) {
                is NetworkResult.Loading -> {

                }
                is NetworkResult.Success -> {
                    val appVersion = it.data?.string()
                    loginViewModel.appVersionResponse.setValue(appVersion)
                    // The body is parsed only when it contains the text "androidAppLinkUAT"; any
                    // other body gets the generic toast.
                    if (appVersion?.contains("androidAppLinkUAT") == true
                    ) {
                        val response = Gson().fromJson(
                            appVersion,
                            AppVersionResponse::class.java
                        )
                        // A blank live link means no update prompt, even if the live version is newer.
                        if (!response?.androidAppLinkLive.isNullOrBlank()) {
                            showVersionDialog(response)
                        }
                    } else {
                        loginViewModel.toastMsg.value = "Something went wrong.Please try again."
                    }

                }
                is NetworkResult.Error -> {

                }
            }
        })
    }

    /**
     * Asks for IPermissionManager.ALL. Denial only shows a toast and permanent denial offers
     * settings; no outcome stops the MPIN flow.
     */
    private fun requestPermissions() {
        requestPermissions(IPermissionManager.ALL,
            object : IPermissionManager.CallBackListener {
                override fun onDenied() {
                    showToast("You have denied certain permissions that ICICI ATTENDANCE requires")
                }

                override fun onPermanentDenied() {
                    alert(
                        "You have denied certain permissions that ICICI ATTENDANCE requires. Do you want to enabled them?",
                        "Yes", "No",
                        {
                            openSettingsDialog(object : IPermissionManager.SettingsCallBack {
                                override fun fromSettings() {
                                }
                            })
                        },
                        {}
                    )
                }

                override fun onGiven() {

                }
            })
    }

    /**
     * These three are set only by setupBiometric, which runs only when canAuthenticateBiometric()
     * is true. The biometric button is made visible only under the same check, so its click never
     * reaches an uninitialised prompt.
     */
    private lateinit var executor: Executor
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    /**
     * The main executor runs the callbacks on the UI thread, so they can show toasts and set
     * LiveData directly.
     */
    private fun setupBiometric() {
        executor = ContextCompat.getMainExecutor(this)
        biometricPrompt = BiometricPrompt(this@MpinActivity, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)
                    // Checked before any login step: when isFridaDetected() returns true, a toast
                    // is shown and the process ends with exit code 0.
                    if (Constants().isFridaDetected()) {
                        Toast.makeText(applicationContext, "Frida detected!", Toast.LENGTH_LONG)
                            .show()
                        exitProcess(0)
                    } else {
                        // Reads the logged-in flag live rather than the isLoggedIn copy, and sends
                        // the MPIN kept from the last set or from storage.
                        if (mpinViewModel.getIsLoggedIn()) {
                            mpinViewModel.loginWithBiometric(mpinViewModel.mpin)
                        } else {
                            showToast("Please login again.")
                        }
                    }
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                }
            })

        // No device-credential fallback is allowed here, so the builder needs a negative button;
        // Cancel closes the prompt without logging in.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Login to ICICI Attendance")
            .setDescription("Log in using your biometric credential")
            .setNegativeButtonText("Cancel")
            .build()
    }

    /**
     * This activity is not finished, so it stays below the dashboard on the back stack.
     */
    private fun startDashboardActivity() {
        val intent = Intent(this@MpinActivity, DashboardActivity::class.java)
        intent.putExtra("from", from)
        startActivity(intent)
    }
    private fun startMarkAttendanceActivity() {
        val intent = Intent(this@MpinActivity, MarkAttendanceActivity::class.java)
        startActivity(intent)
    }

    /**
     * Closes this activity and all activities below it in the task instead of returning to an
     * earlier screen.
     */
    override fun onBackPressed() {
        finishAffinity()//for exiting app.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMpinBinding.inflate(layoutInflater)
        from = intent.getStringExtra("from") ?: ""
        Timber.d(
            "from=$from"
        )
        Timber.d(
            "getUserId=" + mpinViewModel.userId + ",getIsMpin=" +
                    mpinViewModel.getIsMpin() + ", "
        )
        setContentView(binding.root)
        // Permission requests run without waiting for a result; the rest of setup goes on at once.
        requestPermissions()
        isLoggedIn = mpinViewModel.getIsLoggedIn()
        isMpinSet = mpinViewModel.getIsMpin()
        binding.mpinViewModelVar = mpinViewModel
        observers()
        // Submit starts disabled until a watcher sees four characters.
        disableSubmit()
        // Runs on every creation; a newer live version opens the update dialog through the
        // observer above.
        mpinViewModel.getAppVersion()
        if (canAuthenticateBiometric()) {
            setupBiometric()
        }

        // An existing MPIN hides the first field and reuses the confirm field for entry.
        if (isMpinSet) {
            binding.lblSetMpin.visibility = View.GONE
            binding.edtSetMpin.visibility = View.GONE
            binding.lblConfirmMpin.text = getString(R.string.please_enter_your_mpin)
            binding.edtConfirmMpin.requestFocus()
            if (canAuthenticateBiometric()) {
                binding.btnLoginWithBiometric.visibility = View.VISIBLE
                binding.btnSubmit.visibility = View.GONE
                binding.lblOr.visibility = View.VISIBLE
                if (isLoggedIn) {
                    // The prompt opens by itself only when the user was logged in at creation;
                    // otherwise the button still works, but success then shows "Please login
                    // again.".
                    biometricPrompt.authenticate(promptInfo)
                }
            } else {
                binding.btnLoginWithBiometric.visibility = View.GONE
                binding.lblOr.visibility = View.GONE
                binding.btnSubmit.visibility = View.VISIBLE
            }
            binding.btnForgotMpin.visibility = View.VISIBLE

            // The HTML underline makes the plain text look like a link.
            binding.btnForgotMpin.text = Html.fromHtml("<u>Forgot MPIN</u>", Html.FROM_HTML_MODE_LEGACY)
            binding.btnForgotMpin.setOnClickListener {
                // keep the device id across clearing the stored user info
                val deviceId = mpinViewModel.deviceId
                // Clears the stored user, blanks the shared Constants.userId and sends the user to
                // login.
                mpinViewModel.clearUserInfo()
                Constants.userId = ""
                mpinViewModel.deviceId = deviceId
                goToLoginActivity()
            }
        } else {
            // Set mode shows both fields and offers neither biometric login nor forgot MPIN.
            binding.lblOr.visibility = View.GONE
            binding.btnLoginWithBiometric.visibility = View.GONE
            binding.lblSetMpin.visibility = View.VISIBLE
            binding.edtSetMpin.visibility = View.VISIBLE
            binding.btnForgotMpin.visibility = View.GONE
            binding.lblConfirmMpin.text = getString(R.string.please_confirm_your_mpin)
        }
        // Validates whatever is in the fields, with no length or connectivity check.
        binding.btnSubmit.setOnClickListener {
            KeyboardUtil.hideSoftKeyboard(this)
            mpinViewModel.validateMpin()
        }

        binding.edtSetMpin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // In set mode, reaching four characters only moves focus to the confirm field and
            // leaves submit as it was. With an MPIN already set, four characters validate at once
            // when online and enable submit; any other length disables it.
            override fun afterTextChanged(s: Editable?) {
                val strEnteredMpin = s.toString().trim()
                if (!isMpinSet && strEnteredMpin.length == 4) {
                    binding.edtConfirmMpin.requestFocus()
                } else if (strEnteredMpin.length == 4) {
                    KeyboardUtil.hideSoftKeyboard(this@MpinActivity)
                    if (Constants.isActiveInternetAvailable(this@MpinActivity)) {
                        mpinViewModel.validateMpin()
                    } else {
                        mpinViewModel.toastMsg.value = "No Internet Connection"
                    }
                    enableSubmit()
                } else {
                    disableSubmit()
                }
            }

        })
        binding.edtConfirmMpin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Four characters after trimming, e.g. "1234", validate at once. Submit is enabled
                // even when offline, so the user can retry by tapping it.
                if (s.toString().trim().length == 4) {
                    KeyboardUtil.hideSoftKeyboard(this@MpinActivity)
                    enableSubmit()
                    if (Constants.isActiveInternetAvailable(this@MpinActivity)) {
                        mpinViewModel.validateMpin()
                    } else {
                        mpinViewModel.toastMsg.value = "No Internet Connection"
                    }
                } else {
                    disableSubmit()
                }
            }
        })

        binding.edtConfirmMpin.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The Done key validates whatever length was typed, without the connectivity check
                // the watchers make.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtil.hideSoftKeyboard(this@MpinActivity)
                    mpinViewModel.validateMpin()
                    return true
                }
                // Returning false for other actions leaves them to the default handling.
                return false
            }
        })

        // Opens the prompt on demand, for example after the automatic prompt was cancelled.
        binding.btnLoginWithBiometric.setOnClickListener {
            biometricPrompt.authenticate(promptInfo)
        }
    }
    /**
     * Shows a two-button alert: Ok opens MarkAttendanceActivity, and Cancel dismisses the alert
     * and opens the dashboard.
     */
    fun showTimeOutAlert() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Enable Location")
        builder.setMessage("Do you want to Sign Out")
        builder.setPositiveButton("Ok") { dialog, which ->
            startMarkAttendanceActivity()

        }

        builder.setNegativeButton(
            "Cancel",
        ) { dialog, which ->
            dialog.dismiss()
            startDashboardActivity()
        }
        builder.show()
    }
    @SuppressLint("SetTextI18n")
    fun showVersionDialog(appVersionResponse: AppVersionResponse?) {
        // Stays false, so the dialog cannot be closed with back or by touching outside it.
        var isExit = false
        // Versions compare part by part as whole numbers, so "1.10" ranks above "1.9". A null
        // response or version throws at the !!.
        val liveVersion = appVersionResponse?.androidVersionLive!!
        val androidAppLinkLive = appVersionResponse?.androidAppLinkLive
        // Only a strictly newer live version shows the dialog; an equal or older one does nothing.
        if (compareVersions(liveVersion, getAppVersionName()) > 0) {
            // Set before the dialog appears, so a validation that finishes later cannot start the
            // sign-in.
            stopLoginForUpdate = true
            versionDialog = Dialog(this)
            versionDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val binding: DialogVersionBinding = DataBindingUtil.inflate(
                (LayoutInflater.from(
                    this
                )), R.layout.dialog_version, null, false
            )
            versionDialog?.setContentView(binding.root)
            versionDialog?.setCancelable(isExit)
            val displayMetrics = DisplayMetrics()
            windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            // Sets the width to 90% of the screen width, e.g. 1080 px gives 972 px; the height
            // wraps the content and the dialog is centred.
            val width = displayMetrics.widthPixels
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(versionDialog?.window?.attributes)
            layoutParams.width =
                (width * 0.9f).toInt() // set the desired width (90% of screen width)
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER // set the dialog's position
            versionDialog?.window?.attributes = layoutParams
            versionDialog?.show()
            if (!appVersionResponse?.whatsNewAndroid.isNullOrBlank()) {
                val whatsNew = appVersionResponse?.whatsNewAndroid
                // The changes split on commas with spaces kept, e.g. "Fixes, New UI" becomes "-
                // Fixes" and "-  New UI" on separate lines.
                val separated: List<String> = whatsNew!!.split(",")
                val sb = StringBuilder()
                val bullet = "- "
                for (string in separated) {
                    sb.append(bullet).append(string).append("\n")
                }
                binding.tvWhatsNew.text = sb
            }
            // The link opens with ACTION_VIEW and the dialog stays open, so the user sees it again
            // on returning to the app.
            binding.btnOk.setOnClickListener {
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(androidAppLinkLive)
                ).also { startActivity(it) }

            }
        }
    }

}
