package app.scan

import app.kill.KillRunnable

/** Closes the app: its activities finish and its process ends. */
fun killall() = KillRunnable.runnable()
