package app.scan

/**
 * The rule groups of [RuleRegistry] under the names the rules-config path uses, and the
 * certificate fingerprints and details kept for the certificate check.
 */
object CertHolder {
    val flag1Rules get() = RuleRegistry.callbackOneRules
    val flag2Rules get() = RuleRegistry.callbackTwoRules
    val adaptiveRules get() = RuleRegistry.adaptiveConfigs
    val forceAcceptRules get() = RuleRegistry.forceAcceptMap

    var hasRule1029: Boolean
        get() = RuleRegistry.rule1029Present
        set(value) {
            RuleRegistry.rule1029Present = value
        }

    var state: String
        get() = RuleRegistry.setupStatus
        set(value) {
            RuleRegistry.setupStatus = value
        }

    /** Fingerprints of the certificates seen on the SDK's connection, and what was seen. */
    @Volatile
    var certificates: List<String>? = null
    @Volatile
    var certificateInfo: String = ""
}
