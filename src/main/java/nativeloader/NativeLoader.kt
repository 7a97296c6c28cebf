package nativeloader

import app.logging.SecurityHelper

/**
 * Loads the SDK's native library once. Callers on other threads wait for the first load; a failed
 * load is logged and tried again by the next caller, whose native calls then fail with
 * UnsatisfiedLinkError (each caller has its own fallback).
 */
object NativeLoader {
    const val LIBRARY = "securitysdk"

    @Volatile
    private var loaded = false

    fun awaitOrLoad() {
        if (loaded) return
        synchronized(this) {
            if (loaded) return
            try {
                System.loadLibrary(LIBRARY)
                loaded = true
            } catch (e: UnsatisfiedLinkError) {
                SecurityHelper.log("NativeLoader", e.toString())
            }
        }
    }

    fun load() = awaitOrLoad()
}
