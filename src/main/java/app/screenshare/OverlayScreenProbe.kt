/*
 * Checks whether a window marked FLAG_SECURE still shows up in a screen capture. It draws a red
 * 10x10 view onto a private virtual display whose frames land in an ImageReader.
 * startScreenSharingPrevention builds the reader, the display, a WindowManager bound to that
 * display and the view, in that order, and registers captureAndCheck as the reader's frame
 * listener. Each delivered frame is judged by its top-left pixel: red means the secure content was
 * captured, so the rule is reported and everything is torn down. The step counter is shared
 * through state and decides whether the next frame is checked or starts teardown.
 */
package app.screenshare

import kotlinx.coroutines.Dispatchers
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.view.WindowManager
import app.config2.AppState
import app.logging.SecurityHelper
import app.model.Rule
import app.scan.RuleStore
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ScreenSharePreventionUtils {

    /**
     * Taken from the virtual display's context, so views added through it render into the reader's
     * surface and not onto the phone's own screen.
     */
    private lateinit var wm: WindowManager

    private lateinit var reader: ImageReader

    lateinit var virtualDisplay: VirtualDisplay

    /**
     * This class sets step to 1 once the reader exists, 2 once the display exists, 3 once the view
     * is attached and 5 after a non-red frame. A value of 6 or more can only come through the
     * state setter, and it makes the next frame start teardown instead of a check.
     */
    private var step = 0   // setup progress

    /** The setup progress as the probe's view reads it. */
    var state: Int
        get() = step
        set(value) {
            step = value
        }

    private lateinit var viewOfVd: VirtualDisplayView

    /** The parts the teardown (ResourceReleaseLambda) releases. */
    val windowManager: WindowManager get() = wm
    /**
     * Like windowManager above, these are lateinit-backed and throw
     * UninitializedPropertyAccessException if setup failed before the matching field was assigned.
     */
    val overlayView: VirtualDisplayView get() = viewOfVd
    val imageReader: ImageReader get() = reader

    fun startScreenSharingPrevention(ruleItem: Rule) {
        try {

            val mgr =
                AppState.getAppContext().getSystemService(DisplayManager::class.java)

            // The reader holds at most one image, so each frame must be closed (image.use in
            // captureAndCheck does this) before the next can be acquired.
            reader = ImageReader.newInstance(
                10, 10, PixelFormat.RGBA_8888, 1
            )
            step = 1
            // 1) Create a virtual display we fully control
            virtualDisplay = mgr.createVirtualDisplay(
                "detect",
                10, 10,
                1,
                reader.surface,
                0
            )
            step = 2
            // 2) Create a WindowManager tied to that display
            val ctx = AppState.getAppContext()
            // The display context makes getSystemService return a WindowManager that places
            // windows on the virtual display.
            val displayContext = ctx.createDisplayContext(virtualDisplay.display)
            wm = displayContext.getSystemService(WindowManager::class.java)

            viewOfVd = VirtualDisplayView(displayContext, this, ruleItem)

            viewOfVd.setBackgroundColor(Color.RED)

            // With a null handler, frames are delivered on the looper of the thread that called
            // this method, and each rendered frame triggers one check.
            reader.setOnImageAvailableListener({
                captureAndCheck(ruleItem)
            }, null)

            val params = WindowManager.LayoutParams().apply {
                // A private presentation window carrying FLAG_SECURE: a capture that honours the
                // flag contains no red, so red at pixel (0,0) means the flag was ignored.
                type = WindowManager.LayoutParams.TYPE_PRIVATE_PRESENTATION
                width = 10
                height = 10
                x = 0
                y = 0
                format = PixelFormat.RGBA_8888
                title = "detect"
                flags = WindowManager.LayoutParams.FLAG_SECURE
            }

            // Attach to the virtual display window manager
            wm.addView(viewOfVd, params)

            // Reached only if every step above succeeded; on an exception, step keeps the last
            // value it reached and the error is only logged.
            step = 3

        } catch (e: Exception) {
            SecurityHelper.logError(
                "ScreenSharePreventionUtils",
                e.message.toString()
            )
        }
    }

    fun captureAndCheck(
        ruleItem: Rule
    ) {
        try {
            // Teardown runs on an IO coroutine alongside the check below. The view removal is
            // posted to the view's own thread, and each release has its own try so one failure
            // doesn't skip the rest.
            GlobalScope.launch(Dispatchers.IO) {
                if (step >= 6) {
                    try {
                        viewOfVd.post { wm.removeViewImmediate(viewOfVd) }
                    } catch (_: Exception) {
                    }
                    try {
                        reader.close()
                    } catch (_: Exception) {
                    }
                    try {
                        virtualDisplay.surface?.release()
                    } catch (_: Exception) {
                    }
                    try {
                        virtualDisplay.release()
                    } catch (_: Exception) {
                    }
                }
            }
            // Checked again here so that a frame arriving after teardown was requested is dropped
            // instead of being read from a closing reader.
            if (step >= 6) return
            // acquireLatestImage can return null when no frame is pending, and a closed reader
            // throws; both end the check quietly.
            val image = runCatching { reader.acquireLatestImage() }.getOrNull()
                ?: return

            image.use {
                runCatching {
                    val plane = it.planes[0]

                    val buffer = plane.buffer

                    val pixelStride = plane.pixelStride

                    val rowStride = plane.rowStride

                    // Rows can be wider than 10 pixels. For example, pixelStride 4 and rowStride
                    // 64 give rowPadding 24, so the bitmap is 10 + 24/4 = 16 pixels wide and
                    // copyPixelsFromBuffer consumes exactly 64 bytes per row.
                    val rowPadding = rowStride - pixelStride * 10

                    val bitmap = Bitmap.createBitmap(
                        10 + rowPadding / pixelStride,
                        10,
                        Bitmap.Config.ARGB_8888
                    )
                    bitmap.copyPixelsFromBuffer(buffer)
                    // the secure window's red background became visible in the capture
                    if (bitmap.getPixel(0, 0) == Color.RED) {
                        RuleStore.reportRule(ruleItem, "")
                        // Same ordered teardown as the one above, after which step is set back to
                        // 1.
                        GlobalScope.launch(Dispatchers.IO) {
                            try {
                                viewOfVd.post { wm.removeViewImmediate(viewOfVd) }
                            } catch (_: Exception) {
                            }
                            try {
                                reader.close()
                            } catch (_: Exception) {
                            }
                            try {
                                virtualDisplay.surface?.release()
                            } catch (_: Exception) {
                            }
                            try {
                                virtualDisplay.release()
                            } catch (_: Exception) {
                            }
                            step = 1
                        }
                    } else {
                        // Records step 5, so the next frame is checked again unless step has been
                        // raised to 6 or more in the meantime.
                        step = 5
                    }
                }
            }

        } catch (e: Exception) {
            SecurityHelper.logError(
                "ScreenSharePreventionUtils",
                e.message.toString()
            )
        }
    }
}
