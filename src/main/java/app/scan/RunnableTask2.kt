/*
 * Wraps a Runnable for suspend callers; run calls it directly on the current thread.
 */
package app.scan

class RunnableTask2(private val task: Runnable) {
    suspend fun run() {
        task.run()
    }
}
