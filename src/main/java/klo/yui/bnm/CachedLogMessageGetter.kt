package klo.yui.bnm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.logging.SecurityHelper
import app.nativeloader.NativeLibLoader
import app.scan.ScanUtils

internal object CachedLogMessageGetter : () -> String {
    override fun invoke(): String {
        NativeLibLoader.awaitOrLoad()

        // Background work started before the native log message is read.
        GlobalScope.launch(Dispatchers.IO) {
            ScanUtils.benchmark()
        }

        // The launch returns at once, so the log message is read without waiting for the benchmark
        // to finish or succeed.
        return try {
            NativeInteractor.logs()
        } catch (e: UnsatisfiedLinkError) {
            logException(NativeInteractor, e, SecurityHelper)
            ""
        }
    }
}
