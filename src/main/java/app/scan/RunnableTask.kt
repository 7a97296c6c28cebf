/*
 * Runs the wrapped Runnable synchronously in the calling coroutine; its exceptions propagate.
 */
package app.scan

internal class RunnableTask(private val task: Runnable) {

    suspend fun execute() {
        task.run()
    }
}
