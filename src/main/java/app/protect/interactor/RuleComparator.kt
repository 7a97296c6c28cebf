package app.protect.interactor

import app.model.Rule

/** Orders rules by their id. */
class RuleComparator : Comparator<Rule> {
    override fun compare(a: Rule, b: Rule): Int = a.ruleid.compareTo(b.ruleid)
}

typealias RuleComparator2 = RuleComparator
