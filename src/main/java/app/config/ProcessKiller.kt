package app.config

import android.util.Log
import app.kill.KillRunnable
import java.io.File
import kotlin.concurrent.thread
import kotlin.random.Random

object ProcessKiller {

    fun triggerCrash() {
        // Picks 0 to 11. The value 7 has no branch and lands in else.
        val variant = Random.nextInt(0, 12)
        when (variant) {
            0 -> {
                val arr = intArrayOf(1, 2, 3, 4, 5)
                val index = 1_000_000
                val causeCrash = arr[index]
            }
            1 -> {
                val x = 10
                val y = 0
                val div = x / y
            }
            2 -> null!!
            3 -> {
                val list = ArrayList<ByteArray>()
                while (true) {
                    // Allocates 1 MB per iteration until allocation fails with OutOfMemoryError.
                    list.add(ByteArray(1024 * 1024)) // 1MB per loop
                }
            }
            4 -> overflowStack()
            5 -> {
                val list = ArrayList<ByteArray>()
                while (true) {
                    list.add(ByteArray(1024 * 1024))
                }
            }
            6 -> {
                val any = "Hello" as Int
            }
            // The background thread throws 2 s later, which still ends the process if the caller
            // catches the exception thrown here after 100 ms.
            8 -> {
                thread {
                    Thread.sleep(2000)
                    throw RuntimeException("Thread termination fallback crash")
                }
                Thread.sleep(100)
                throw RuntimeException("Thread termination fallback crash")
            }
            9 -> {
                val invalidFile = File("/system/build.prop")
                val stream = invalidFile.inputStream()
                stream.read()
            }
            10 -> {
                try {
                    System.loadLibrary("nonexistent_library") // throws UnsatisfiedLinkError
                } catch (e: UnsatisfiedLinkError) {
                    throw RuntimeException("Native library crash fallback", e)
                }
            }
            11 -> throw AssertionError("Assertion failure")
            else -> throw RuntimeException("Default crash type triggered")
        }

        // Log where the crash call came from, then start the kill thread
        runCatching {
            val stack = Throwable("sx-caller-trace").stackTrace
            val caller = stack.firstOrNull()
            Log.e(
                "KillCore",
                "sx triggered to close from ${caller?.className}.${caller?.methodName}(${caller?.fileName}:${caller?.lineNumber})"
            )

            // Daemon, so this thread does not keep the process alive on its own.
            thread(isDaemon = true, block = KillRunnable.instance)
        }
    }

    /**
     * Has no base case, so it always ends in StackOverflowError.
     */
    fun overflowStack(): Int = overflowStack() + 1

}
