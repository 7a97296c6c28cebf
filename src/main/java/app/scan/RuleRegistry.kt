package app.scan

import app.model.Rule

/** The received rules grouped for the scans, and the flags the server sent with them. */
object RuleRegistry {
    val callbackOneRules: MutableList<Rule> = mutableListOf()
    val callbackTwoRules: MutableList<Rule> = mutableListOf()
    val adaptiveConfigs: MutableMap<Int, String> = HashMap()
    val forceAcceptMap: MutableMap<Int, String?> = HashMap()
    var rule1029Present = false
    var setupStatus = "NOT_YET_START"

    /** The handshake said the rules changed (ruleUpdateFlag). */
    @Volatile
    var ruleUpdateFlag = false

    /** The pinned stack's host findings go to rule 39 without debug mode. */
    @get:JvmName("overrideFlagValue")
    var overrideFlag: Boolean? = null

    fun getEnabled(): Boolean = setupStatus == "DONE"

    fun getOverrideFlag(): Boolean? = overrideFlag
}
