/*
 * Decides whether the screen is mirrored to an external display. detectScreenMirroring runs on the
 * main thread and reads the non-default displays, mapping each owner to an app name. It then tests
 * the media router's default presentation display and returns true only when no TV, built-in, off
 * or 16x16 marker matches and that display is valid. The companion holds shared state: the last
 * owner name, an instance slot and a lock.
 */
package app.screenshare

import android.content.Context
import android.hardware.display.DisplayManager
import android.media.MediaRouter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Display
import app.logging.SecurityHelper
import app.model.DetectionResult
import app.model.Rule
import app.scan.RuleStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScreenMirroringDetector {
    var displayManager: DisplayManager? = null
    var display: Display? = null
    var routeName: String? = null

    companion object{
        var displayName: String? = null
        var instance :ScreenMirroringDetector? = null
        val lock = DetectionLock()
    }

    suspend fun detectScreenMirroring(context: Context): Boolean {
        return withContext(Dispatchers.Main) {
            val displayListener = DisplayChangeListener()
            var detectionResult = DetectionResult.SAFE

            try {
                displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
                val callbackHandler = Handler(Looper.getMainLooper())
                displayManager!!.registerDisplayListener(displayListener, callbackHandler)
                val displayList = ArrayList<String>()
                var name: String? = null

                // The default display is skipped. After the loop, name and displayName hold the
                // owner of the last external display in the list.
                for (display in displayManager?.displays!!) {
                    if (display == null || display.displayId == Display.DEFAULT_DISPLAY) continue
                    // The owner is the text between "owner " and the next space in the Display's
                    // toString. If "owner " is absent, substringAfter returns the whole string.
                    name = display.toString().substringAfter("owner ").substringBefore(" ")
                    displayName = display.toString().substringAfter("owner ").substringBefore(" ")
                    name = RuleStore.getAppName(context, display.toString().substringAfter("owner ").substringBefore(" "))
                    displayList.add(name)
                }

                displayManager?.unregisterDisplayListener(displayListener)

                if (displayList.isNotEmpty()) {
                    // displayItem is not read, so the same default-route checks run once per
                    // external display. A non-empty list only gates them.
                    for (displayItem in displayList) {
                        val androidApiVersion = Build.VERSION.SDK_INT
                        val mediaRouter = context.getSystemService(Context.MEDIA_ROUTER_SERVICE) as MediaRouter

                        display = mediaRouter.defaultRoute.presentationDisplay
                        if (display != null) {
                            routeName = mediaRouter.defaultRoute.presentationDisplay.name
                            val route = mediaRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_AUDIO)
                            var description = route!!.name
                            // The display tests run only when the selected live-audio route's name
                            // contains "Phone". Otherwise the result stays SAFE.
                            if (description.contains("Phone")) {
                                // Below Android 11 the name of the last external display's owner is used
                                if (androidApiVersion < Build.VERSION_CODES.R) {
                                    routeName = name.toString()
                                }

                                val isTv = routeName?.lowercase()?.contains("tv")!!

                                var returnVal = 0
                                // A route name containing "tv" or "built-in screen" sets returnVal
                                // to 1 and rules out UNSAFE. For example, "Living Room TV"
                                // lowercases to a match.
                                if (isTv || routeName?.lowercase()?.contains("built-in screen")!!) {
                                    returnVal = 1
                                }

                                var isScreenOff = 0
                                if(display !=null && display?.state == Display.STATE_OFF){
                                    isScreenOff = 1;
                                }

                                var isOffScreenDisplay = 0;
                                // A 16x16 physical mode counts as an off-screen display and also
                                // rules out UNSAFE.
                                if(display?.mode?.physicalHeight == 16 && display?.mode?.physicalWidth == 16){
                                    isOffScreenDisplay = 1;
                                }

                                if (display.toString()
                                        .contains("state OFF") || display.toString()
                                        .contains("isValid=false")
                                ) {
                                    returnVal = 1
                                }

                                // UNSAFE needs all three flags at 0 and a valid display. It
                                // returns from withContext at once, so later list items are not
                                // checked.
                                if (returnVal == 0 && isScreenOff == 0 && isOffScreenDisplay == 0) {
                                    val presentationDisplay = display?.isValid!!
                                    if (presentationDisplay) {
                                        return@withContext DetectionResult.UNSAFE
                                    }
                                }
                            } else {
                                description = route.description
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure, such as a null route, is logged and leaves the result SAFE.
                SecurityHelper.getInstance().log("ScreenSharingDetection", ">>>>>>>>>>>> detectScreenMirroring: Error: $e", e)
            }

            return@withContext detectionResult
        } == DetectionResult.UNSAFE
    }

    /**
     * Runs ReportThreatAction for this detector on the main dispatcher and returns whatever its
     * invoke yields.
     */
    suspend fun detectForRule(context: Context, rule: Rule) = withContext(Dispatchers.Main) {
        ReportThreatAction(this@ScreenMirroringDetector, context, rule)()
    }
}
