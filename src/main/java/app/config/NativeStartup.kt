package app.config

import N4.e0_2
import N4.h_2
import N4.v0_2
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
            h_2.d(v0_2.a, e0_2.b(), null, BenchmarkTask(rule, null), 2, null)
        } catch (e: Exception) {
            SecurityHelper.log("ExCuter", e.toString())
        }
    }
}
