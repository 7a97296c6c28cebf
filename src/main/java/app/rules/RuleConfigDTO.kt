package app.rules

import app.model.Rule

/** A rule as the rule-result and skip-alert calls send it. */
typealias RuleConfigDTO = Rule
