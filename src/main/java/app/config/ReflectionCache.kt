package app.config

import android.content.Context
import app.detect.IntegrityChecks
import app.detect.SecurityChecks
import app.logging.SecurityHelper
import app.model.Rule
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

/**
 * Runs a rule RuleExecutor has no branch for by the check method its methodname names (a public
 * method of IntegrityChecks or SecurityChecks taking the context and the rule, or the rule only).
 * The methods found are kept by name.
 */
object ReflectionCache {
    private const val TAG = "ReflectionCache"
    private val owners: List<Any> = listOf(IntegrityChecks, SecurityChecks)
    private val methods = ConcurrentHashMap<String, Pair<Any, Method>>()

    fun run(context: Context, rule: Rule) = resolve(rule, context)

    fun resolve(rule: Rule, context: Context) {
        val name = rule.methodname
        if (name.isNullOrEmpty()) {
            SecurityHelper.log(TAG, "rule ${rule.ruleid} has no method")
            return
        }
        val found = methods[name] ?: find(name)?.also { methods[name] = it }
        if (found == null) {
            SecurityHelper.log(TAG, "no check method $name for rule ${rule.ruleid}")
            return
        }
        val (owner, method) = found
        try {
            if (method.parameterTypes.size == 2) method.invoke(owner, context, rule) else method.invoke(owner, rule)
        } catch (e: Exception) {
            SecurityHelper.log(TAG, "rule ${rule.ruleid} $name: $e", e)
        }
    }

    private fun find(name: String): Pair<Any, Method>? {
        for (owner in owners) {
            for (method in owner.javaClass.methods) {
                if (method.name != name) continue
                val types = method.parameterTypes.toList()
                if (types == listOf(Context::class.java, Rule::class.java) || types == listOf(Rule::class.java)) {
                    return owner to method
                }
            }
        }
        return null
    }
}
