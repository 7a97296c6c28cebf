package com.cyralia.iciciattendance

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import app.config2.AppState
import app.rules.NetworkMonitor
import sdkserver.SdkServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * The program's start (the README's start command, not part of the test run): starts the stand-in
 * backend and the security library's server, launches the app's launcher activity from its own Application under Robolectric, prints
 * the texts the screen shows and writes a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        // on a phone with a system keyboard and a signed install (Phone.kt), as a user's would be
        Phone.setUp()
        // the security library's server stand-in (a licence server); the library's settings point here
        val sdkServer = SdkServer().apply { start(InetSocketAddress(InetAddress.getLoopbackAddress(), 0)) }
        System.setProperty("securitysdk.getBaseUrl", sdkServer.baseUrl())
        System.setProperty("securitysdk.getSslEndPoint", sdkServer.host)
        System.setProperty("securitysdk.getSSLKey", sdkServer.pin())
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // the network comes up, as the platform reports it: the library's handshake goes out
        NetworkMonitor.instance?.onAvailable(app.getSystemService(ConnectivityManager::class.java).activeNetwork!!)
        val until = System.currentTimeMillis() + 20_000
        while (AppState.displayRules.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        println("Security library's server calls: ${sdkServer.calls}")
        val root = activity.window.decorView.rootView
        println("Started ${launcher.simpleName} from ${app.javaClass.simpleName}; the screen shows:")
        texts(root).forEach { println("  $it") }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { d ->
            println("In front, a dialog shows:")
            texts(d.window!!.decorView).forEach { println("  $it") }
        }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() }
            ?: view.hint?.let { "[$it]" })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
