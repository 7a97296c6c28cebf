package com.cyralia.iciciattendance.modules

import android.Manifest
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import attendancebackend.AttendanceBackend
import com.cyralia.iciciattendance.Phone
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.data.IRepository
import com.cyralia.iciciattendance.data.remote.NetworkResult
import com.cyralia.iciciattendance.modules.firebase.FirebasePushNotificationService
import com.cyralia.iciciattendance.modules.login.ApproverRequest
import com.cyralia.iciciattendance.modules.login.LoginRequestNew
import com.cyralia.iciciattendance.modules.login.LoginResponse
import com.cyralia.iciciattendance.modules.mpin.MpinRequest
import com.cyralia.iciciattendance.util.Constants
import com.cyralia.iciciattendance.util.EncryptionUtil
import com.google.gson.Gson
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Test support for the job tests: the phone set up (Phone.setUp), then a logged-in state as the
 * login, MPIN and dashboard screens leave it (their stored preferences, session token, approver),
 * reached with the app's own repository from the Hilt graph against the backend stand-in.
 */
object JobSession {
    lateinit var repository: IRepository

    fun start(): AttendanceBackend {
        retrofitOnTheMainThread()
        val backend = Phone.setUp()
        val app = RuntimeEnvironment.getApplication()
        EncryptionUtil.EncryptionUtil(app)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        repository = Robolectric.buildService(FirebasePushNotificationService::class.java).create().get().repository
        return backend
    }

    /**
     * Retrofit picks its platform once, by java.vm.name: on the phone (Dalvik) it hands Call
     * callbacks to the main thread, on this JVM to OkHttp's threads, where the app's LiveData
     * refuses them. The phone's platform is put in place before the app builds its Retrofit.
     */
    private fun retrofitOnTheMainThread() {
        val platform = Class.forName("retrofit2.Platform")
        val android = Class.forName("retrofit2.Platform\$Android").getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        val field = platform.getDeclaredField("PLATFORM")
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), android)
    }

    private fun body(call: suspend () -> kotlinx.coroutines.flow.Flow<NetworkResult<okhttp3.ResponseBody>>): String =
        runBlocking { (call().first() as NetworkResult.Success).data!!.string() }

    /** What LoginActivity, MpinActivity and DashboardActivity store for [user]. */
    fun logIn(user: String, password: String) {
        val r = repository
        r.setDeviceId("DEV0000000000001")
        Constants.setUserId(user)
        val flag = EncryptionUtil.encryptStringValidate(Constants().getCertificateSHA1Fingerprint(RuntimeEnvironment.getApplication())!!)
        val login = Gson().fromJson(body { r.loginNew(LoginRequestNew(user + r.getDeviceId(), flag, password, "fcm-$user", user)) }, LoginResponse::class.java)
        check(login.MSG == "AUTHENTICATE_SUCCESS") { login.MSG.toString() }
        login.username = user
        login.password = password
        r.setUserInfo(login)
        r.setUserCode(user)
        r.setStateName(login.STATE ?: "")
        r.setExceptionFlag(login.EXCEPTION ?: "")
        val mpin = JSONObject(body { r.setMpin(MpinRequest("ATTENDANCEENC", "", "1357", Constants.osVersion, "Android", user)) })
        r.setToken(mpin.getString("token"))
        r.setIsMpin(true)
        r.setMpin("1357")
        val approver = JSONObject(body { r.getApprover(ApproverRequest(user, user, r.getToken())) }).getString("APPROVER")
            .replace("'", "").split("-")
        r.setApproverId(approver[0].trim())
        r.setApproverName(approver[1].trim())
    }

    /** Runs the main looper (50 ms of its clock a round) until [done] holds (replies come back on OkHttp's threads). */
    fun waitFor(what: String = "condition", done: () -> Boolean) {
        val until = System.currentTimeMillis() + 15000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The row of [list] whose texts hold [text], scrolled to as the user would. */
    fun row(list: androidx.recyclerview.widget.RecyclerView, text: String): View = (0 until list.adapter!!.itemCount).firstNotNullOf { i ->
        list.scrollToPosition(i)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { texts(it).joinToString("|").contains(text) }
    }

    fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Runs a repository call with the stored session and returns its reply. */
    fun call(block: suspend IRepository.() -> kotlinx.coroutines.flow.Flow<NetworkResult<okhttp3.ResponseBody>>): JSONObject =
        JSONObject(body { repository.block() })

    private fun alert(): Dialog {
        var d: Dialog? = null
        waitFor("a message dialog") {
            d = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.message) != null }
            d != null
        }
        return d!!
    }

    /** The message of the app's message dialog (BaseActivity.showMessageDialog) once it shows. */
    fun alertText(): String = alert().findViewById<TextView>(R.id.message).text.toString()

    fun clickAlert() {
        alert().findViewById<View>(R.id.confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Presses a dialog's button (AlertController hands the press on through the main looper). */
    fun press(dialog: android.app.AlertDialog, which: Int = android.content.DialogInterface.BUTTON_POSITIVE) {
        dialog.getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The newest shown dialog of type [T]. */
    inline fun <reified T : Dialog> dialog(): T {
        var d: T? = null
        waitFor(T::class.java.simpleName) { d = ShadowDialog.getShownDialogs().filterIsInstance<T>().lastOrNull { it.isShowing }; d != null }
        return d!!
    }
}
