/*
 * Applies rules against one PolicyResult that is fetched once and then cached, whatever its
 * outcome, including default results such as TIMEOUT. checkRule returns at once below SDK 31,
 * applies the rule directly when a result is cached, and otherwise queues it. The caller that
 * finds no check running starts a PolicyChecker, whose callback caches the result and applies
 * every queued rule. pending and requested are guarded by lock.
 */
package app.selinux.check

import android.content.Context
import android.os.Build
import app.model.Rule as SecurityRule
import app.scan.ScanUtils

object PolicyDispatcher {

    @Volatile
    private var cachedResult: PolicyResult? = null

    /**
     * True while a check is in flight, so all rules queued meanwhile share one PolicyChecker.
     */
    private var requested = false
    private val pending = mutableListOf<Pair<SecurityRule, ConfigMode>>()
    private val lock = Any()

    fun checkRule(
        context: Context,
        rule: SecurityRule,
        mode: ConfigMode
    ) {
        if (Build.VERSION.SDK_INT < 31) {
            return
        }

        val result = cachedResult

        if (result != null) {
            applyRule(result, rule, mode)
            return
        }

        // Rules queued while a check is running are applied when its result arrives.
        val shouldRequest: Boolean
        synchronized(lock) {
            pending.add(rule to mode)

            shouldRequest = !requested

            if (shouldRequest) {
                requested = true
            }
        }

        if (shouldRequest) {
            initialize(context)
        }
    }

    private fun applyRule(
        result: PolicyResult,
        rule: SecurityRule,
        configmode: ConfigMode
    ) {
        // Each mode reads different fields. A TIMEOUT default result has every flag false, so no
        // mode reports anything.
        val include = when (configmode) {
            ConfigMode.DOMAIN -> result.detected

            ConfigMode.LURKING_FILE -> result.lFileValid == true

            ConfigMode.MUTATION_TARGET ->
                result.xFileValid == true || result.xDataValid == true
        }

        if (include) {
            // The raw payload or reason string travels with the report.
            ScanUtils.reportDetection(rule, result.rawPayload)
        }
    }

    private fun initialize(context: Context) {
        try {
            val application = context.applicationContext
            val checker = PolicyChecker(application)

            checker.start {
                result ->

                cachedResult = result

                // requested is reset and the queue is copied and cleared under the lock; the rules
                // are then applied outside it.
                val rules = synchronized(lock) {
                    requested = false

                    val copy = pending.toList()
                    pending.clear()

                    copy
                }

                for ((rule, configmode) in rules) {
                    applyRule(
                        result = result,
                        rule = rule,
                        configmode = configmode
                    )
                }
            }

        } catch (error: Exception) {
            // If starting the check throws, queued rules are dropped unreported, and requested is
            // reset so the next checkRule tries again.
            synchronized(lock) {
                requested = false
                pending.clear()
            }
        }
    }

}
