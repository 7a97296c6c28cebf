/*
 * Runs the employee-ID and password login screen and passes the user on to MpinActivity. onCreate
 * first ends the process if a listed package is installed or the Constants detection check
 * succeeds. Otherwise it keeps or creates a device identifier, fetches the push token, registers
 * LiveData observers on LoginViewModel, and then starts the version request and wires the login
 * button. Login and version results come back through those observers: a login response is parsed
 * with Gson and stored through the view model, and a version response may raise a blocking update
 * dialog. userId and password are captured on each button press and read later by the login
 * observer, so that observer depends on the press having happened first.
 */
package com.cyralia.iciciattendance.modules.login

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.ActionMode
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.data.remote.NetworkResult
import com.cyralia.iciciattendance.databinding.ActivityLoginBinding
import com.cyralia.iciciattendance.databinding.DialogDeveloperModeCheckBinding
import com.cyralia.iciciattendance.databinding.DialogVersionBinding
import com.cyralia.iciciattendance.modules.base.IPermissionManager
import com.cyralia.iciciattendance.modules.mpin.MpinActivity
import com.cyralia.iciciattendance.util.Constants
import com.cyralia.iciciattendance.util.EncryptionUtil
import com.cyralia.iciciattendance.util.RandomString
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.ResponseBody
import com.cyralia.iciciattendance.util.AppLogger as Logger
import java.security.SecureRandom
import java.util.concurrent.ThreadLocalRandom
import kotlin.system.exitProcess

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
    /**
     * Obtained through viewModels(), so the same instance survives configuration changes. It also
     * carries the stored device id, push token and MPIN flag that onCreate reads.
     */
    private val loginViewModel: LoginViewModel by viewModels()
    /**
     * Stays null until the version check finds a newer live release and builds the update dialog.
     */
    private var versionDialog: Dialog? = null
    private lateinit var binding: ActivityLoginBinding
    /**
     * Read from the "from" intent extra in onCreate and passed unchanged to MpinActivity. It is
     * empty when the extra is absent.
     */
    var from = ""
    /**
     * userId and password hold the field text from the most recent login press. The success branch
     * of the login observer copies them onto the LoginResponse.
     */
    private var userId = ""
    private var password = ""

    /**
     * Clears the login form fields.
     */
    private fun clearLoginForm() {
        binding.edtEmpId.text?.clear()
        binding.edtPassword.text?.clear()
    }

    /**
     * Returns true at the first package the PackageManager resolves. A package that is not
     * installed throws NameNotFoundException, which is swallowed so the loop moves on. An empty
     * list returns false.
     */
    private fun isAnyAppInstalled(packageNames: List<String>): Boolean {
        for (packageName in packageNames) {
            try {
                packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                return true
            } catch (e: PackageManager.NameNotFoundException) {
                // Package not found, continue to check the next package
            }
        }
        return false
    }

    /**
     * Every observer uses this activity as lifecycle owner, so callbacks arrive only while it is
     * active and stop when it is destroyed.
     */
    private fun observers() {
        loginViewModel.showProgress.observe(this) { show: Boolean? ->
            if (show == true) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }
        }

        loginViewModel.toastMsg.observe(this) { msg: String ->
            showToast(msg)
        }

        loginViewModel.loginResponseMutableLiveData.observe(this) { result: NetworkResult<ResponseBody> ->
            when (result) {
                is NetworkResult.Success -> {
                    // OkHttp's ResponseBody.string() consumes the stream, so the text is read once
                    // here and kept in loginResponse for any later reader.
                    val body = result.data?.string()
                    loginViewModel.loginResponse.setValue(body)
                    // Only bodies whose text contains "MSG" are parsed as a LoginResponse. Any
                    // other body produces the generic toast.
                    if (body?.contains("MSG")!!) {
                        val loginResponse: LoginResponse = Gson().fromJson(body, LoginResponse::class.java)
                        // Only the exact string AUTHENTICATE_SUCCESS counts as success. Any other
                        // MSG value is shown to the user as a toast.
                        if ("AUTHENTICATE_SUCCESS" == loginResponse.MSG) {
                            clearLoginForm() // Clear form after successful login

                            // The username and password come from the fields captured at the
                            // button press, not from the response, and are set before the object
                            // reaches setUserInfo.
                            loginResponse.username = userId
                            loginResponse.password = password
                            loginViewModel.setUserInfo(loginResponse)
                            loginViewModel.setUserCode(userId)
                            Constants.setUserId(userId)
                            // A null STATE or EXCEPTION is replaced with an empty string, so these
                            // setters always receive non-null text.
                            loginViewModel.setStateName(loginResponse.STATE ?: "")
                            loginViewModel.setExceptionFlag(
                                loginResponse.EXCEPTION ?: ""
                            )
                        } else {
                            loginViewModel.toastMsg.setValue(loginResponse.MSG)
                            Log.i(
                                "Attendance",
                                "Error : " + loginResponse.MSG
                            )
                        }
                    } else {
                        loginViewModel.toastMsg.setValue("Something went wrong.Please try again.")
                    }
                }

                is NetworkResult.Error -> {
                    loginViewModel.toastMsg.setValue(result.message)
                    Log.i(
                        "Attendance",
                        "NetworkResult.Error : " + result.message
                    )
                }

                is NetworkResult.Loading -> {}
            }
        }

        // When isLoggedIn becomes true, this screen closes and MpinActivity starts with the
        // original from value.
        loginViewModel.isLoggedIn.observe(this) { isLoggedIn: Boolean? ->
            if (isLoggedIn == true) {
                finish()
                startMpinActivity(from)
            }
        }

        loginViewModel.appVersionResponseMutableLiveData.observe(this) { result: NetworkResult<ResponseBody> ->
            when (result) {
                is NetworkResult.Success -> {
                    val body = result.data?.string()
                    loginViewModel.appVersionResponse.setValue(body)
                    // The response counts as valid only if its text contains the androidAppLinkUAT
                    // key. The dialog path runs only when the live link is non-blank, so a valid
                    // response with a blank link does nothing. Error and Loading results for the
                    // version call are ignored.
                    if (body?.contains("androidAppLinkUAT") == true) {
                        val appVersionResponse =
                            Gson().fromJson(body, AppVersionResponse::class.java)
                        if (!appVersionResponse?.androidAppLinkLive.isNullOrBlank()) {
                            showVersionDialog(appVersionResponse)
                        }
                    } else {
                        loginViewModel.toastMsg.setValue("Something went wrong.Please try again.")
                    }
                }

                is NetworkResult.Error -> {}
                is NetworkResult.Loading -> {}
            }
        }
    }

    /**
     * Requests necessary permissions from the user.
     */
    private fun requestPermissions() {
        // Asks for IPermissionManager.ALL. Granting does nothing further, and a plain denial shows
        // a toast. A permanent denial offers to open settings, and answering "No" does nothing.
        requestPermissions(IPermissionManager.ALL, object : IPermissionManager.CallBackListener {
            override fun onGiven() {}
            override fun onDenied() {
                showToast("You have denied certain permissions that ICICI ATTENDANCE requires")
            }

            override fun onPermanentDenied() {
                alert(
                    "You have denied certain permissions that ICICI ATTENDANCE requires. Do you want to enabled them?",
                    "Yes",
                    "No",
                    {
                        openSettingsDialog(object : IPermissionManager.SettingsCallBack {
                            override fun fromSettings() {}
                        })
                    },
                    {})
            }
        })
    }

    /**
     * Displays a dialog for developer options check.
     */
    private fun showDialogDeveloperChecking() {
        // Builds a non-cancelable, untitled dialog on a transparent background. It is sized to 90%
        // of the screen width, so a 1080 px display gives 972 px. Its OK button ends the whole
        // task and then the process.
        val dialogBuilder: Dialog = Dialog(this)
        dialogBuilder.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val layoutInflater = LayoutInflater.from(this)
        val binding: DialogDeveloperModeCheckBinding =
            DataBindingUtil.inflate(
                layoutInflater, R.layout.dialog_developer_mode_check, null, false
            )
        dialogBuilder.setContentView(binding.getRoot())
        dialogBuilder.setCancelable(false)
        val window: Window? = dialogBuilder.getWindow()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val displayMetrics = DisplayMetrics()
        windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val deviceWidth = displayMetrics.widthPixels
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialogBuilder.getWindow()?.getAttributes())
        layoutParams.width = (deviceWidth * 0.9f).toInt()
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER
        dialogBuilder.getWindow()?.setAttributes(layoutParams)
        dialogBuilder.show()
        binding.btnOk.setOnClickListener(View.OnClickListener {
            finishAffinity()
            System.exit(0)
        })
    }

    /**
     * Starts the MPIN activity.
     * @param from The source of the activation.
     */
    private fun startMpinActivity(from: String) {
        // Finishing before starting MpinActivity keeps the login screen off the back stack.
        finish()
        val intent = Intent(this@LoginActivity, MpinActivity::class.java)
        intent.putExtra("from", from)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)

        // These package names are checked before any UI is set. A single match shows a toast,
        // finishes the activity and ends the process.
        val keyloggerPackages = mutableListOf(
            "com.abifog.lokiboard",
            "apk.typingrecorder",
            "com.gpow.keylogger",
            "com.onemanarmy.keylogger",
            "com.mni.password.manager.keylogger",
            "com.AwamiSolution.smartkeylogger",
            "monitor.mubeen.androidkeylogger",
            "com.as.keylogger"
        )

        if (isAnyAppInstalled(keyloggerPackages)) {
            Toast.makeText(
                this,
                "The app cannot be installed because keylogging app is already installed.",
                Toast.LENGTH_LONG
            ).show()
            finish()
            exitProcess(0)
        } else if (Constants().isFridaDetected()) {
            Toast.makeText(
                this,
                "Frida Detected!",
                Toast.LENGTH_LONG
            ).show()
            finish()
            exitProcess(0)
        }

        // This runs before any login press can reach EncryptionUtil.encryptStringValidate in the
        // button handler.
        EncryptionUtil.EncryptionUtil(applicationContext)

        // FLAG_SECURE stops this window from appearing in screenshots, screen recordings and
        // non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
        )
        enableEdgeToEdge()
        from = intent.getStringExtra("from") ?: ""

        Logger.log(
            "from=" + from + ", getIsMpin=" + loginViewModel.getIsMpin() + ", getIsLoggedIn=" + loginViewModel.getIsLoggedIn() +
                    ", getUserId=" + loginViewModel.userId + ", getUserCode=" + loginViewModel.userCode +
                    ", getGroup=" + loginViewModel.group + ", getUserFullnam=" + loginViewModel.userFullnam + ", getFcmToken=" + loginViewModel.fcmToken + ", extras=" + intent.extras?.getString("from")
        )
        // A "pushNotification" source (matched case-insensitively) or a stored MPIN flag sends the
        // user straight to MpinActivity. There is no return, so the rest of onCreate still runs on
        // the finishing activity.
        if (from.equals("pushNotification", ignoreCase = true) || loginViewModel.getIsMpin()) {
            Constants.setUserId(loginViewModel.userId)
            startMpinActivity(from)
        }

        setContentView(binding.root)
        // This listener returns the insets unchanged. Inset handling for the form is left to
        // applyBottomInset on loginBody.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _: View, insets: WindowInsetsCompat ->
            insets
        }
        val body = binding.loginBody
        applyBottomInset(body)
        val root = binding.root
        root.requestApplyInsets()
        // The token arrives asynchronously and is stored only when the task succeeded with a
        // non-empty result. A login pressed before it completes sends whatever fcmToken the view
        // model already held.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful && task.result != null && !TextUtils.isEmpty(task.result)) {
                val token: String = task.result!!
                Logger.log("token=$token")
                loginViewModel.fcmToken = token
            }
        }
        // A device id is generated only when the view model has none. It is 16 characters drawn
        // with SecureRandom from charsToUse, and later launches reuse the stored value.
        if (loginViewModel.deviceId.isBlank()) {
            val charsToUse =
                "0123456789ACEFGHJKLMNPQRUVWXYabcdefhijkprstuvwx"

            RandomString(
                8,
                ThreadLocalRandom.current()
            )

            RandomString()

            val randomString = RandomString(
                16, SecureRandom(), charsToUse
            )

            val finalString = randomString.nextString()

            val deviceId = finalString
            loginViewModel.deviceId = deviceId
        }
        requestPermissions()
        observers()
        // Long-press and text selection are disabled on the employee-ID field. Both action-mode
        // callbacks return false from onCreateActionMode, so neither the selection menu nor the
        // insertion (paste) menu ever opens.
        binding.edtEmpId.isLongClickable = false
        binding.edtEmpId.setTextIsSelectable(false)
        binding.edtEmpId.customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(actionMode: ActionMode?, menu: Menu?): Boolean {
                return false
            }

            override fun onPrepareActionMode(actionMode: ActionMode?, menu: Menu?): Boolean {
                return false
            }

            override fun onActionItemClicked(actionMode: ActionMode?, menuItem: MenuItem?): Boolean {
                return false
            }

            override fun onDestroyActionMode(actionMode: ActionMode?) {
            }
        }
        binding.edtEmpId.customInsertionActionModeCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(actionMode: ActionMode?, menu: Menu?): Boolean {
                return false
            }

            override fun onPrepareActionMode(actionMode: ActionMode?, menu: Menu?): Boolean {
                return false
            }

            override fun onActionItemClicked(actionMode: ActionMode?, menuItem: MenuItem?): Boolean {
                return false
            }

            override fun onDestroyActionMode(actionMode: ActionMode?) {
            }
        }
        // The version request is sent on every creation. Its result is handled by the
        // appVersionResponseMutableLiveData observer.
        loginViewModel.getAppVersion()
        val versionName = "V" + getAppVersionName()
        binding.tvVer.text = versionName
        // isValidUser returns an empty string for valid input. Otherwise the string is a message
        // that is shown as a short toast and no request is sent.
        binding.btnLogin.setOnClickListener { v: View? ->
            userId = binding.edtEmpId.text.toString()
            password = binding.edtPassword.text.toString()
            val validation: String = loginViewModel.isValidUser(userId, password)
            if (validation.isEmpty()) {
                if (Constants.isActiveInternetAvailable(this)) {
                    Constants.setUserId(userId)
                    // The sent device ID is the user ID followed by the stored random id. For
                    // example, "E123" plus a 16-character id gives a 20-character value.
                    val deviceID: String = userId + loginViewModel.deviceId
                    // The app's signing-certificate SHA-1 fingerprint is encrypted and sent as the
                    // request key.
                    val sha1 = Constants().getCertificateSHA1Fingerprint(this)
                    val key = EncryptionUtil.encryptStringValidate(sha1!!)
                    val request =
                        LoginRequestNew(
                            deviceID,
                            key,
                            password,
                            loginViewModel.fcmToken,
                            userId
                        )
                    loginViewModel.loginNew(request)
                } else {
                    showToast("No Internet Connection")
                }
            } else {
                Toast.makeText(applicationContext, validation, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun showVersionDialog(response: AppVersionResponse?) {
        // Requires androidVersionLive to be present in the response. The installed version name is
        // compared against it next.
        val androidVersionLive = response?.androidVersionLive!!
        val androidAppLinkLive = response.androidAppLinkLive
        val versionName = getAppVersionName()
        // The update dialog is built only when compareVersions returns a positive value for the
        // server version against the installed version.
        if (compareVersions(androidVersionLive, versionName) > 0) {
            versionDialog = Dialog(this)
            versionDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val layoutInflater = LayoutInflater.from(this)
            val binding: DialogVersionBinding =
                DataBindingUtil.inflate(
                    layoutInflater, R.layout.dialog_version, null, false
                )
            versionDialog?.setContentView(binding.getRoot())
            versionDialog?.setCancelable(false)

            val displayMetrics = DisplayMetrics()
            windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            val deviceWidth = displayMetrics.widthPixels
            val layoutParams = WindowManager.LayoutParams()
            val dialogWindow = versionDialog?.getWindow()
            layoutParams.copyFrom(dialogWindow?.getAttributes())
            layoutParams.width = (deviceWidth * 0.9f).toInt()
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER
            dialogWindow?.setAttributes(layoutParams)
            versionDialog?.show()
            val whatsNewAndroid = response.whatsNewAndroid
            if (!whatsNewAndroid.isNullOrBlank()) {
                // The comma-separated notes become bullet lines. For example, "Fix A, Fix B"
                // becomes "- Fix A\n-  Fix B\n", keeping the space that followed the comma.
                val list = whatsNewAndroid.split(",")
                val sb = StringBuilder()
                for (s in list) {
                    sb.append("- $s")
                    sb.append("\n")
                }
                binding.tvWhatsNew.setText(sb)
            }
            // OK opens the live link with an ACTION_VIEW intent. The dialog is neither dismissed
            // nor cancelable, so it stays on screen afterwards.
            binding.btnOk.setOnClickListener(View.OnClickListener { v: View? ->
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse(androidAppLinkLive)
                startActivity(intent)
            })
        } else {
            // When no update is needed and the MPIN flag is set, the flow moves on to
            // MpinActivity. Otherwise the login form stays in use.
            if (loginViewModel.getIsMpin()) {
                finish()
                startMpinActivity(from)
            }
        }
    }
}
