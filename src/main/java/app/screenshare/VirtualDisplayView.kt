package app.screenshare

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.View
import app.model.Rule

class VirtualDisplayView(
    context: Context,
    private val controller: OverlayScreenProbe,
    private val rule: Rule

) : View(context) {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Acts only in state 3 and moves to 4 at once, so later redraws do not schedule another
        // capture.
        if (controller.state != 3) return
        controller.state = 4
        // Capture once the view has been drawn and the state is unchanged after the delay
        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (controller.state == 4) {
                    controller.captureAndCheck(rule)
                }
            },
            500
        )
    }
}
