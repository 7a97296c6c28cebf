package app.config

import android.app.Activity
import android.content.Context
import app.logging.SecurityHelper
import app.model.Rule
import app.scan2.MockLocationDetector

class MockLocationCheck(private val rule: Rule, private val activity: Activity, private val context: Context) {
    fun check() {
        try {
            // The context is reassigned on every call, even when the shared detector already
            // exists and keeps the context it was built with.
            MockLocationDetector.appContext = context
            // Create the shared detector on first use
            if (MockLocationDetector.instance == null) {
                MockLocationDetector.instance = MockLocationDetector(context)
            }
            val mockLocationDetector: MockLocationDetector = MockLocationDetector.instance!!
            mockLocationDetector.checkMockLocation(rule, context, activity)
        } catch (e: Exception) {
            // Exceptions are logged, not rethrown. Errors still propagate, since only Exception is
            // caught.
            SecurityHelper.log(
                "ExCuter",
                ">>>>>>>>>>>> isMockLocationEnabled: Error: $e",
                e
            )
        }
    }
}
