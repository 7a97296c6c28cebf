package J5

import app.scan.ActivityHolder

/**
 * Names the kind of permission a rule's apps were found for: the rule's method name (for example
 * the accessibility or device-admin rule's), which decides where tapping an app leads.
 */
class ApiResponse {
    fun permissionName(ruleId: Int?): String? = ruleId?.let { ActivityHolder.findRule(it)?.methodname }
}
