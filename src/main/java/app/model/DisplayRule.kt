package app.model

import android.app.AlertDialog

/**
 * What the SDK shows (and stores as a rule's result) for a rule or for one of its own errors
 * (codes -8, -9): the code, title, status text, message, the action required and the texts of
 * the alert. The shorter constructors leave out what the caller does not have.
 */
class DisplayRule(
    var vulnerabilityCode: Int?,
    var vulnerabilityName: String?,
    var vulnerabilityTitle: String?,
    var vulnerabilityMessage: String?,
    var vulnerabilityActionRequired: String?,
    var vulnerabilityKey: String?,
    var shortDescription: String?,
    var recommendation: String?,
    var redirecturl: String?,
    var forceCloseTime: String?,
    var clearDataFlag: String?,
    @Transient var vulnerabilityAlert: AlertDialog?,
    var ruleMessage: String?
) {
    constructor(code: Int?, name: String?, title: String?) :
        this(code, name, title, null, null, null, null, null, null, null, null, null, null)

    constructor(code: Int?, name: String?, title: String?, message: String?) :
        this(code, name, title, message, null, null, null, null, null, null, null, null, null)

    constructor(
        code: Int?, name: String?, title: String?, message: String?, action: String?,
        clearDataFlag: String?, ruleMessage: String?
    ) : this(code, name, title, message, action, null, null, null, null, null, clearDataFlag, null, ruleMessage)

    constructor(
        code: Int?, name: String?, title: String?, message: String?, action: String?, key: String?,
        clearDataFlag: String?, ruleMessage: String?
    ) : this(code, name, title, message, action, key, null, null, null, null, clearDataFlag, null, ruleMessage)

    constructor(
        code: Int?, name: String?, title: String?, message: String?, action: String?,
        shortDescription: String?, recommendation: String?, redirecturl: String?, forceCloseTime: String?,
        clearDataFlag: String?, alert: AlertDialog?, ruleMessage: String?
    ) : this(
        code, name, title, message, action, null, shortDescription, recommendation, redirecturl,
        forceCloseTime, clearDataFlag, alert, ruleMessage
    )
}
