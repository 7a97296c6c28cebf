/*
 * Runs the given Runnable at once on the caller's thread; the receiver scope is unused.
 */
package app.scan

fun kotlinx.coroutines.CoroutineScope.runTask(task: Runnable) {
    task.run()
}
