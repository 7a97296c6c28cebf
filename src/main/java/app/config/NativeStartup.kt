package app.config

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import app.logging.SecurityHelper
import app.model.Rule
import app.scan.BenchmarkTask
import klo.yui.bnm.NativeInteractor

class NativeStartup(private val rule: Rule) {
    fun start() {
        // str1() runs first. If it throws, the task is never launched and the error is only
        // logged.
        try {
            NativeInteractor.str1()
            // Launch the task with the given context and the default start mode
            GlobalScope.launch(Dispatchers.IO) { BenchmarkTask(rule).run() }
        } catch (e: Exception) {
            SecurityHelper.log("ExCuter", e.toString())
        }
    }
}
