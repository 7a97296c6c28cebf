/*
 * Base activity that the app's screens extend. On creation it draws edge to edge, marks the window
 * secure, initialises EncryptionUtil and records whether strong biometrics can be used. On every
 * resume it ends the screen when a mock-location app is found and warns when the default keyboard
 * is not a system app. Permission requests store their callback so onRequestPermissionsResult can
 * route the outcome to it; openSettingsDialog and onActivityResult are paired the same way through
 * request code 10000. The message and progress dialogs live in fields so each show call can
 * dismiss the previous one first, keeping at most one of each open.
 */
package com.cyralia.iciciattendance.modules.base

import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.databinding.DialogDeveloperModeCheckBinding
import com.cyralia.iciciattendance.modules.login.LoginActivity
import com.cyralia.iciciattendance.modules.login.LoginViewModel
import com.cyralia.iciciattendance.util.EncryptionUtil
import com.cyralia.iciciattendance.util.RootUtilnew
import com.cyralia.iciciattendance.util.AppLogger as Logger

/**
 * Open so that screens inherit the lifecycle checks and helpers; implements IPermissionManager so
 * callers can request permissions through any subclass.
 */
open class BaseActivity : AppCompatActivity(), IPermissionManager {

    /**
     * Scoped to this activity instance by viewModels(), so mockFlag survives configuration changes
     * of this screen but is not shared with other screens.
     */
    private val loginViewModel: LoginViewModel by viewModels()
    /**
     * Overwritten on every requestPermissions call, so only the most recent caller receives the
     * result.
     */
    private var listener: IPermissionManager.CallBackListener? = null

    private var settingsListener: IPermissionManager.SettingsCallBack? = null

    private var progressDialog: ProgressDialog? = null


    private var messageDialog: Dialog? = null

    /**
     * Computed once in onCreate and not refreshed, so enrolling a fingerprint while the activity
     * is alive is not seen until it is recreated.
     */
    private var isBiometricAuthAvailable: Boolean = false

    /**
     * Holds the canAuthenticate result from onCreate; keeps its initial value when the result
     * matches none of the listed cases.
     */
    private var BIOMETRIC_STATUS:Int=-100

    private fun isAtLeastMarshmallow(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    /**
     * Only location is checked, whatever permissions were requested, so both requestPermissions
     * and onRequestPermissionsResult decide on location alone.
     */
    private fun allPermissionGiven(): Boolean {
        return hasLocationPermissions()
    }

    /**
     * Shows a title-less, non-cancelable dialog 90% of the screen width wide; for example, 1080 px
     * wide gives 1080 * 0.9 = 972 px. Its only button closes every activity in the task and then
     * ends the process.
     */
    private fun showDialogDeveloperChecking() {
        val dialog: Dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogBinding: DialogDeveloperModeCheckBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this), R.layout.dialog_developer_mode_check, null, false
        )
        dialog.setContentView(dialogBinding.getRoot())
        dialog.setCancelable(false)
        dialog.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val displayMetrics: DisplayMetrics = DisplayMetrics()
        getWindowManager()?.getDefaultDisplay()?.getMetrics(displayMetrics)
        val width: Int = displayMetrics.widthPixels
        val layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams()
        // Starts from the dialog's current window attributes so that only width, height and
        // gravity are overridden.
        layoutParams.copyFrom(dialog.getWindow()?.getAttributes())
        layoutParams.width = (width * .9f).toInt()
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER
        dialog.getWindow()?.setAttributes(layoutParams)
        dialog.show()
        dialogBinding.btnOk.setOnClickListener({
            // Close the entire app
            finishAffinity() // Finishes all activities
            System.exit(0);
        })
    }



    /**
     * Returns true if any permission still warrants a rationale. Android reports false for a
     * permission the user has refused with "don't ask again", which is how the result handler
     * tells a plain denial from a permanent one.
     */
    private fun showRationale(permissions: Array<out String>): Boolean {
        var show = false
        for (permission in permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                show = true
            }
        }
        return show

    }

    /**
     * Each button dismisses the dialog before running its callback. The dialog stays cancelable,
     * so back or an outside tap closes it without calling either callback.
     */
    fun alert(
        message: String,
        ok: String,
        cancel: String,
        okBody: () -> Unit,
        cancelBody: () -> Unit
    ) {
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(
                ok
            ) { dialog, _ ->
                dialog.dismiss()
                okBody()
            }
            .setNegativeButton(
                cancel
            ) { dialog, _ ->
                dialog.dismiss()
                cancelBody()
            }
            .create()
            .show()
    }

    fun applyBottomInset(view: View) = view.run {
        // The margin is read once, when this method is called, so later inset dispatches add to
        // that base instead of to their own earlier result. For example, a margin of 16 and a bar
        // of 48 always give 64. The cast throws if the view's parent does not use margin layout
        // params.
        val marginBottom = (this.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            val bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = marginBottom + bottomInset
            v.layoutParams = layoutParams
            // Insets are returned unconsumed so the view's children still receive them. Setting
            // the listener replaces any listener already on this view.
            insets
        }
    }

    fun applyTopInset(view: View) = view.run {
        // The same approach as applyBottomInset: the original top padding is captured once, and
        // each dispatch sets it to that value plus the status-bar height.
        val padding = this.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
            val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            view.updatePadding(
                top = padding + statusBar.top,
            )
            insets
        }
    }

    /**
     * This method shall returns App Version Name
     * */

    fun getAppVersionName(): String {

        // Reads the installed package info for this app; a null versionName becomes an empty
        // string.
        val pinfo: PackageInfo = packageManager.getPackageInfo(
            packageName, 0
        )
        return pinfo.versionName ?:""
    }

    /**
     * Compares two version names part by part as whole numbers, so "1.10" ranks above "1.9" and
     * "1.2.3" is read; a missing or non-numeric part counts as 0.
     * */
    fun compareVersions(version: String, other: String): Int {
        val parts = version.trim().split(".")
        val otherParts = other.trim().split(".")
        for (i in 0 until maxOf(parts.size, otherParts.size)) {
            val part = parts.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            val otherPart = otherParts.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            // For example, "2.0" against "2" compares 2 with 2, then 0 with a missing part read as
            // 0, and returns 0, so they are equal.
            if (part != otherPart) return part.compareTo(otherPart)
        }
        return 0
    }

    fun goToLoginActivity() {
        val intent = Intent(this, LoginActivity::class.java)
        // CLEAR_TASK with NEW_TASK leaves the login screen as the only activity in its task, so
        // back cannot return to the screen that called this.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(
            intent
        )
    }

    fun canAuthenticateBiometric(): Boolean {
        return isBiometricAuthAvailable
    }


    fun dismissErrorDialog() {
        dismissMessageDialog()
    }
    /**
     * The negative label is blank, so only an OK button is shown; dismissListener runs when OK is
     * tapped.
     */
    fun showErrorDialog(message: String, dismissListener: IBaseView.DialogDismiss?) {
        dismissErrorDialog()
        showMessageDialog(message = message, positiveButton = "OK", dismissListener, "", null)
    }
    fun dismissMessageDialog() {
        // Any throwable from dismiss is caught and not rethrown, so callers can dismiss at any
        // time, even when no dialog exists or its window is gone.
        try {

            messageDialog?.dismiss()
        } catch (e: Throwable) {
            if ("".isNotEmpty())
                Log.i("", "Exception while executing safeExecute", e)

        }
    }
    /**
     * Builds a fresh non-cancelable dialog from R.layout.dialog_alert; only its buttons can close
     * it. A blank label hides that button, while the click listener is still attached. Each button
     * runs its listener first and then dismisses the dialog.
     */
    fun showMessageDialog(
        message: String,
        positiveButton: String,
        positiveListener: IBaseView.DialogDismiss?,
        negativeButton: String,
        negativeListener: IBaseView.DialogDismiss?
    ) {
        dismissMessageDialog()
        messageDialog = Dialog(this)
        // The non-null assertion holds because the field was assigned on the line above.
        messageDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        messageDialog?.setCancelable(false)
        messageDialog?.setContentView(R.layout.dialog_alert)
        messageDialog?.show()
        messageDialog?.findViewById<TextView>(R.id.message)?.text = message

        if (positiveButton.isNotBlank()) {
            messageDialog?.findViewById<TextView>(R.id.confirm)?.text = positiveButton
        } else {
            messageDialog?.findViewById<TextView>(R.id.confirm)?.visibility = View.GONE
        }

        messageDialog?.findViewById<TextView>(R.id.confirm)?.setOnClickListener(View.OnClickListener {
            run {
                positiveListener?.onDismiss()
                dismissMessageDialog()
            }
        })
        if (negativeButton.isNotBlank()) {
            messageDialog?.findViewById<TextView>(R.id.cancel)?.text = negativeButton
        } else {
            messageDialog?.findViewById<TextView>(R.id.cancel)?.visibility = View.GONE
        }

        messageDialog?.findViewById<TextView>(R.id.cancel)?.setOnClickListener(View.OnClickListener {
            run {
                negativeListener?.onDismiss()
                dismissMessageDialog()
            }
        })

    }

    /**
     * The reference is kept after dismissal; dismissing an already dismissed dialog has no effect.
     */
    fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }


    fun hasLocationPermissions(): Boolean {

        // Both fine and coarse location must be granted; either one alone gives false.
        return ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content is drawn under the system bars, which is why applyTopInset and
        // applyBottomInset exist for subclasses.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        EncryptionUtil.EncryptionUtil(applicationContext)
        // FLAG_SECURE stops screenshots and screen recording of this window and blanks it in the
        // recent-apps view.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        val biometricManager = BiometricManager.from(this)
        // This when has no else branch, so an unlisted code leaves both fields at their defaults.
        when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                isBiometricAuthAvailable = true
                BIOMETRIC_STATUS=BiometricManager.BIOMETRIC_SUCCESS
            }

            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                isBiometricAuthAvailable = false
                BIOMETRIC_STATUS=BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
            }
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> {
                isBiometricAuthAvailable = false
                BIOMETRIC_STATUS=BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED
            }
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> {
                isBiometricAuthAvailable = false
                BIOMETRIC_STATUS=BiometricManager.BIOMETRIC_STATUS_UNKNOWN
            }

            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                isBiometricAuthAvailable = false
                BIOMETRIC_STATUS=BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                isBiometricAuthAvailable = false
                 BIOMETRIC_STATUS=BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
            }
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                isBiometricAuthAvailable = false
                BIOMETRIC_STATUS=BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED
            }

        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Decides from the current location permission state rather than grantResults. If it is
        // granted, onGiven runs; otherwise a pending rationale means onDenied, and no rationale
        // means onPermanentDenied.
        if (allPermissionGiven())
            listener?.onGiven()
        else
            if (showRationale(permissions))
                listener?.onDenied()
            else
                listener?.onPermanentDenied()


    }

    override fun onResume() {
        super.onResume()

        // A flag set by an earlier detection on this view model ends the screen straight away.
        if (loginViewModel.mockFlag.equals("true")) {
            finish()
        }
        // On detection the flag is set so later resumes finish at once. The toast uses the
        // application context so it still shows after finish.
        if (RootUtilnew.checkMockMethod(applicationContext)==true) {
            loginViewModel.mockFlag = "true"
            Toast.makeText(
                applicationContext, "Please uninstall mock location application", Toast.LENGTH_SHORT
            ).show()
            finish()
        }

        Logger.log("verifySystemKeyboard== " + verifySystemKeyboard(this))
        // Re-checked on every resume, so coming back from keyboard settings shows the alert again
        // if the keyboard is still not a system app. The alert cannot be dismissed except through
        // its two buttons.
        if (!verifySystemKeyboard(this)) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Unsecure Keyboard Detected")
                .setMessage("For your security, this app required a pre-installed system keyboard (like Gboard or Samsung Keyboard.\n\n" + "Please switch your default keyboard in Settings.")
                .setCancelable(false)
                .setPositiveButton("Go to Settings") { _, _ ->
                    openKeyboardSettings()
                }.setNegativeButton("Exit App") { _, _ ->
                    finishAffinity()
                }
                .show()
        }
    }



    override fun requestPermissions(
        permissionRequest: Array<String>,
        listener: IPermissionManager.CallBackListener
    ) {
        this.listener = listener

        // Below API 23, permissions are granted at install, so the listener is told right away
        // without asking.
        if (isAtLeastMarshmallow()) {
            if (allPermissionGiven()) {
                listener.onGiven()
            } else
                ActivityCompat.requestPermissions(
                    this,
                    permissionRequest, IPermissionManager.PERMCODE
                )

        } else
            listener.onGiven()

    }


    fun showLongToast(msg: String) {
        Toast.makeText(applicationContext, msg, Toast.LENGTH_LONG).show()
    }

    fun showShortToast(msg: String) {
        Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Behaves the same as showShortToast.
     */
    fun showToast(msg: String) {
        Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
    }

    fun showProgressDialog(msg: String = "") {
        // Any earlier progress dialog is closed first so they do not stack. A blank message is
        // shown as an empty string.
        dismissProgressDialog()
        progressDialog = ProgressDialog(this, R.style.ColorAccentStyle).apply {
            setTitle("")
        }
        progressDialog?.setMessage(if (msg.isBlank()) "" else msg)
        progressDialog?.isIndeterminate = true
        progressDialog?.setCancelable(false)
        progressDialog?.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        progressDialog?.show()
    }

    /**
     * Opens this app's details page in system settings. Request code 10000 is matched in
     * onActivityResult, which calls fromSettings whatever the result code is.
     */
    fun openSettingsDialog(settingsListener: IPermissionManager.SettingsCallBack) {
        this.settingsListener = settingsListener

        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivityForResult(intent, 10000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the settings page that openSettingsDialog opened.
        if (requestCode == 10000) settingsListener?.fromSettings()
    }

    private fun verifySystemKeyboard(context: Context): Boolean {
        val imm = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val enabledInputs = imm.enabledInputMethodList

        // DEFAULT_INPUT_METHOD holds a component name such as "com.example.kb/.Service", and its
        // package is the part before the slash: "com.example.kb". A missing setting counts as not
        // a system keyboard.
        val currentKeyboardId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.DEFAULT_INPUT_METHOD
        ) ?: return false

        val currentPackage = currentKeyboardId.split("/")[0]

        // Only enabled input methods are searched; the first one whose package matches decides the
        // answer.
        for (inputMethod in enabledInputs) {
            if (inputMethod.packageName == currentPackage) {
                // In Kotlin, infix and binds tighter than !=, so this reads (flags and
                // FLAG_SYSTEM) != 0.
                val isSystemApp = inputMethod.serviceInfo.applicationInfo.flags and
                        ApplicationInfo.FLAG_SYSTEM != 0

                val isUpdatedSystemApp = inputMethod.serviceInfo.applicationInfo.flags and
                        ApplicationInfo.FLAG_UPDATED_SYSTEM_APP != 0

                // Return TRUE if the keyboard is a system app OR an updated version of a system app
                return isSystemApp || isUpdatedSystemApp
            }
        }
        return false // Default keyboard not found in enabled list
    }

    fun openKeyboardSettings() {
        // NO_HISTORY keeps the settings screen out of the back stack once the user leaves it;
        // NEW_TASK starts it in its own task.
        val intent = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        }
        startActivity(intent)
    }
}
