/*
 * Starts app protection when the process starts, and reacts to what that protection detects. The
 * companion's static block loads the native library, whose external functions supply the channel
 * credentials. onCreate puts those into a ChannelInfo, starts AppProtectLauncher with it and with
 * a random client id, then builds an AttestationRecord and registers this class as the
 * ReauthListener callback. On root or hook detection the app logs, shows a toast and exits. On
 * emulator, debugger or device-binding detection it logs and shows a toast but keeps running;
 * tamper and installation-source events are only logged.
 */
package com.cyralia.iciciattendance

import android.app.Application
import android.util.Log
import android.widget.Toast
import app.config2.AppProtectLauncher
import app.log.LogFacade
import app.model.ChannelInfo
import app.security.ApiRequest
import app.security.ApiResponse
import app.security.AttestationRecord
import app.security.ReauthListener
import com.cyralia.iciciattendance.util.RandomString
import dagger.hilt.android.HiltAndroidApp
import java.security.SecureRandom
import java.util.concurrent.ThreadLocalRandom
import kotlin.system.exitProcess

@HiltAndroidApp
class  IciciAttendanceApplication : Hilt_IciciAttendanceApplication(), ReauthListener.Callback {

    /**
     * This block runs when the class is first loaded, so the native library is in place before
     * onCreate calls any external function.
     */
    companion object {
        init {
            System.loadLibrary("iciciattendance")
        }

        private val supportedAlternativeStores: Array<String> = arrayOf()
        private val isProd: Boolean = true;
        private val expectedSigningCertificateHashBase64: Array<String> = arrayOf("7Mld6D8rgBNazJZnmollI032k7x2GPwndG1pT3paE18=");
        private const val watcherMail = "watcher@example.com";
        private const val expectedPackageName : String = "com.cyralia.iciciattendance";



        /**
         * Set at the start of onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: IciciAttendanceApplication
    }

    /**
     * These resolve against the library loaded in the companion block; if it lacks a matching
     * symbol, the call throws UnsatisfiedLinkError.
     */
    external fun appPackageName(): String
    external fun channelLicenseKey(): String
    external fun appName(): String
    external fun clientId(): Int
    external fun channelId(): Int
    external fun password(): String

    // override onCreate method
    override fun onCreate() {
        super.onCreate()

        // Assigned before any setup, so code running during the rest of onCreate can already read
        // it.
        instance = this

        val trustId = AppProtectLauncher.Companion

        trustId.setup(this);

        // The !! throws NullPointerException and stops startup if no launcher activity name is
        // returned.
        Log.i("TrustID", trustId.getLauncherActivityName(this)!!)

        // Credentials come from native code; the two version strings are fixed here.
        val channelinfo = ChannelInfo();
        channelinfo.packageName = appPackageName();
        channelinfo.appName = appName();
        channelinfo.channelLicenseKey = channelLicenseKey();
        channelinfo.clientId = clientId();
        channelinfo.channelId = channelId();
        channelinfo.password = password();
        channelinfo.mainAppVersionCode = "6";
        channelinfo.appVersionName = "2.2";

        RandomString(8, ThreadLocalRandom.current());

        RandomString()
        // A fresh SecureRandom per launch gives a new 16-length value from this character set each
        // time the process starts.
        val customDeviceId = RandomString(16, SecureRandom(), "0123456789ACEFGHJKLMNPQRUVWXYabcdefhijkprstuvwx").nextString()

        trustId.setClientInfo(channelinfo);
        AppProtectLauncher(this@IciciAttendanceApplication)
            .initialize("SplashScreen",
                R.layout.alert_layout,
                R.mipmap.ic_launcher,
                0,
                "release",
                1,
                "nonprod","2026-09-08 15:32:36");
        LogFacade.Logger.log("CustRefId sent to AppProtectt :$customDeviceId");
        trustId.setClientId(customDeviceId);


            // The record pairs the expected package name and certificate hashes with the watcher
            // address, the empty store list and the prod flag.
            val record: AttestationRecord =
                AttestationRecord.Builder(expectedPackageName, expectedSigningCertificateHashBase64)
                .watcherMail(watcherMail).supportedAlternativeStores(supportedAlternativeStores).prod(isProd).build()
                // The listener wraps this object as its callback, and register runs before
                // ApiResponse.start.
                val listener2Api: ReauthListener = ReauthListener(this)
            listener2Api.register(this)
            ApiResponse.start(this, record);

        }


    // Implementations of ReauthListener.Callback
    override fun onLocationSpoofingDetected() {
        // Implement action on location spoofing detection
    }

    /**
     * exitProcess ends the process right after the toast is queued, with exit code 0.
     */
    override fun onRootDetected() {
        LogFacade.Logger.log("onRootDetected()")
        Toast.makeText(applicationContext,
            "Application is not allowed to use on rooted device", Toast.LENGTH_SHORT).show()
        exitProcess(0)
    }

    /**
     * Only logs and warns; the app keeps running.
     */
    override fun onEmulatorDetected() {
        LogFacade.Logger.log("onEmulatorDetected()")
        Toast.makeText(applicationContext,
            "Emulator Detected", Toast.LENGTH_SHORT).show()
    }

    override fun onTamperDetected() {
        LogFacade.Logger.log("onTamperDetected()")

    }

    override fun onDebuggerDetected() {
        LogFacade.Logger.log("onDebuggerDetected()")
        Toast.makeText(applicationContext,
            "Debugger Detected", Toast.LENGTH_SHORT).show()

    }

    /**
     * Handled like root detection: log, toast, then end the process.
     */
    override fun onHookDetected() {
        LogFacade.Logger.log("onHookDetected()")
        Toast.makeText(applicationContext,
            "Hook Detected", Toast.LENGTH_SHORT).show()
        exitProcess(0)
    }

    override fun onMultiInstanceDetected() {
        // Implement action on multi-instance detection
    }

    override fun onDeviceBindingDetected() {
        LogFacade.Logger.log("onDeviceBindingDetected()")
        Toast.makeText(applicationContext,
            "Device Binding Detected", Toast.LENGTH_SHORT).show()

    }

    override fun onObfuscationIssuesDetected() {
        // Implement action on obfuscation issues detection
    }

    override fun onTimeSpoofingDetected() {
        // Implement action on time spoofing detection
    }

    override fun onScreenshotDetected() {
        // Implement action on screenshot detection
    }

    override fun onScreenRecordingDetected() {
        // Implement action on screen recording detection
    }

    override fun onUnsecureWifiDetected() {
        // Implement action on unsecure Wi-Fi detection
    }

    /**
     * Logged only, with no user-facing message.
     */
    override fun onUntrustedInstallationSourceDetected() {
        LogFacade.Logger.log("onUntrustedInstallationSourceDetected()")

    }

    override fun onMalwareDetected(applist: List<ApiRequest>) {
        // Implement action on malware detection
    }

    /**
     * This object is built by calling the constructor directly, apart from the system-created one
     * stored in instance; this code never runs onCreate on it.
     */
    object App {
        val INSTANCE = IciciAttendanceApplication()
    }

}
